/*
 * Stand-ins for Compose UI's hit testing through the modifier-node chain, under the names that
 * ShizukuProfileInstaller (a hit test source) and DeferredAction use: the node of a chain with
 * its kind flags, the layout node and coordinator that are hit tested, and the result that
 * collects the hit nodes. The views here send no pointer events, so nothing starts a hit test.
 */
package com.garsato.mrepo

/** Modifier.Node as the hit test walks it: its kind flags and the next node of the chain. */
open class BaseObserver : UiNode() {
    @JvmField var flags = 0
    @JvmField var next: BaseObserver? = null

    companion object {
        /** The first node from node on whose kinds include one of flags; null past the chain's end. */
        @JvmStatic
        fun findNode(node: BaseObserver?, flags: Int): BaseObserver? {
            var current = node
            while (current != null && current.flags and flags == 0) current = current.next
            return current
        }
    }
}

/** A node that hands its kinds on to the nodes it delegates to, the first of which is child. */
open class DelegatingNode : BaseObserver() {
    @JvmField var child: BaseObserver? = null
}

/** A node whose pointer input state is reset when the hit test ends (cancelPointerInput). */
interface ResettableNode {
    fun resetNode()
}

/** The semantics of a layout node; merged where its descendants' semantics merge into it. */
class SemanticsInfo(@JvmField val merged: Boolean)

/** What a layout node's hit test reads: its coordinator and semantics. */
class DrawContextHolder(@JvmField val source: Any?)

/** A key of a hit test source. */
class TextKey

/** A layout node as hit tested: its coordinator (context.source) and semantics. */
open class DrawScopeState(@JvmField val context: DrawContextHolder, private val semantics: SemanticsInfo?) {
    fun getSemanticsNode(): SemanticsInfo? = semantics

    /** The pointer input hit test of this layout node's children. */
    open fun drawLayerContent(offset: Long, result: DrawStyleSpec, isTouchEvent: Boolean, isInLayer: Boolean) {}
}

/** The hit nodes of one hit test, outermost first. */
open class DrawStyleSpec {
    @JvmField val nodes = ArrayList<BaseObserver>()

    /** Records node as hit and runs the test of the rest of the chain inside it. */
    open fun renderNode(node: BaseObserver, distance: Float, isInLayer: Boolean, childHitTest: () -> Any?) {
        nodes.add(node)
        childHitTest.invoke()
    }
}

/** A node coordinator: maps positions into its layout and hit tests through it. */
open class CoordinatesSource {
    /** The position in this coordinator's layout (no offsets here). */
    open fun calculateOffset(position: Long, includeMotionFrameOfReference: Boolean): Long = position

    open fun drawCoordinates(source: ShizukuProfileInstaller, position: Long, result: DrawStyleSpec, isTouchEvent: Boolean, isInLayer: Boolean) {}

    /** The test with no node left in the chain: the child layouts are tested next. */
    open fun placeLayer(source: ShizukuProfileInstaller, position: Long, result: DrawStyleSpec, isTouchEvent: Boolean, isInLayer: Boolean) {}

    open fun measureLayer(node: BaseObserver?, source: ShizukuProfileInstaller, position: Long, result: DrawStyleSpec, isTouchEvent: Boolean, isInLayer: Boolean, distance: Float) {}

    companion object {
        @JvmField val DEFAULT_KEY = TextKey()

        /** The semantics hit test source. */
        @JvmField val LAYER = ShizukuProfileInstaller(8)
    }
}
