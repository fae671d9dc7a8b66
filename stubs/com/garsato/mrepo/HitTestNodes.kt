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

    /** The node before this one in its chain (toward the head); null at the head. */
    @JvmField var parent: BaseObserver? = null

    /** The kinds of this node, the nodes after it and their layout children: a walk skips chains without a kind. */
    @JvmField var aggregateChildKindSet = 0

    /** The coordinator that lays this node out; null until attached. */
    @JvmField var coordinator: CoordinatesSource? = null

    /** Modifier.Node.onReset: the node is reset for reuse. */
    open fun onReset() {}

    /** Modifier.Node.shouldAutoInvalidate: whether an update of the node's element invalidates it. */
    open fun shouldAutoInvalidate() = true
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

    /** The layout node's modifier nodes; null until set. */
    @JvmField var nodes: ModifierNodes? = null

    /** The owner the layout node is attached to. */
    @JvmField var owner: ComposeOwner? = null

    @JvmField var parent: DrawScopeState? = null

    /** The child layout nodes, in order. */
    @JvmField val children = ArrayList<DrawScopeState>()

    fun parentLayoutNode(): DrawScopeState? = parent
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

    /** The layout node this coordinator belongs to. */
    @JvmField var layoutNode: DrawScopeState? = null
}
