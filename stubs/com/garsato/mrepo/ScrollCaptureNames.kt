/*
 * Stand-ins for Compose's scroll-capture internals that ScrollCaptureHelper calls: the semantics owner,
 * the visit of scroll-capture candidates, the candidates' sort keys (compareBy), the function reference
 * that adds to a list, the callback a ScrollCaptureTarget drives, and the target's and rect's conversions.
 * The semantics tree of this stand-in is its nodes' ids only (SemanticsNode): no node carries a scroll
 * action, so the visit finds no candidate and no target is offered; drawing a capture is the renderer's.
 */
package com.garsato.mrepo

import android.graphics.Point
import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.ScrollCaptureTarget
import android.view.View
import java.util.function.Consumer
import kotlinx.coroutines.cancel

/** The owner of a composition's semantics tree. */
class SemanticsOwner(val rootNode: SemanticsNode)

/** The sort keys of candidates: nesting depth first, then viewport height. */
object ScrollCaptureSelectors {
    @JvmField
    val depthSelector: (Any?) -> Comparable<*>? = { (it as ScrollCaptureCandidate).depth }
}

object ViewportSelectors {
    @JvmField
    val heightSelector: (Any?) -> Comparable<*>? = { (it as ScrollCaptureCandidate).viewportBoundsInWindow.height() }
}

/** compareBy(selectors): the first selector whose values differ decides. */
class CompareByComparator(@JvmField val selectors: Array<(Any?) -> Comparable<*>?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            val diff = compareValues(selector.invoke(a), selector.invoke(b))
            if (diff != 0) return diff
        }
        return 0
    }
}

/** A bound function reference of arity 1: invoke calls the named method on the receiver. */
class FunctionReferenceImpl(
    arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val method = owner.let { (it as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass }
            .methods.first { it.name == name && it.parameterCount == 1 }
        val result = method.invoke(boundReceiver, p1)
        return if (method.returnType == Void.TYPE) kotlin.Unit else result
    }
}

/** The callback a scroll-capture session drives for one scrollable node. */
class ComposeScrollCaptureCallback(
    @JvmField val node: SemanticsNode,
    @JvmField val viewport: android.graphics.Rect,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val helper: ScrollCaptureHelper
) : ScrollCaptureCallback {
    /** The capturable area is the whole viewport, in the node's own coordinates. */
    override fun onScrollCaptureSearch(signal: CancellationSignal, onReady: Consumer<android.graphics.Rect>) {
        onReady.accept(android.graphics.Rect(0, 0, viewport.width(), viewport.height()))
    }

    override fun onScrollCaptureStart(session: ScrollCaptureSession, signal: CancellationSignal, onReady: Runnable) {
        helper.isCapturing.setValue(true)
        onReady.run()
    }

    /** Drawing the requested area into the session's surface is the renderer's: nothing is drawn. */
    override fun onScrollCaptureImageRequest(
        session: ScrollCaptureSession, signal: CancellationSignal, captureArea: android.graphics.Rect,
        onComplete: Consumer<android.graphics.Rect>
    ) {
        onComplete.accept(android.graphics.Rect())
    }

    override fun onScrollCaptureEnd(onReady: Runnable) {
        helper.isCapturing.setValue(false)
        scope.cancel()
        onReady.run()
    }
}

object ScrollCaptureApi {
    @JvmStatic
    fun createTarget(view: View, localVisibleRect: android.graphics.Rect, positionInWindow: Point, callback: ScrollCaptureCallback) =
        ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback)
}

object RectConversions {
    @JvmStatic
    fun toAndroidRect(rect: android.graphics.Rect) = android.graphics.Rect(rect)
}
