/*
 * Stand-ins for Compose's pointer-input internals that CollectCoroutine.kt (gestureScopeBlock) and
 * DownloadCoroutine.kt (centerDragBlock) call: the pointer input scope with its packed size, the gesture
 * and drag detectors and the handlers handed to them. In this stand-in each layout node is a plain Android
 * view and its clicks reach the code through performClick; no pointer event stream reaches a pointer
 * scope, so a detector waits for its first down as a real one does while nothing touches the node.
 */
package com.garsato.mrepo

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

/** The scope a pointer-input block runs in (PointerInputScope): size is the node's packed IntSize. */
open class PointerScope(@JvmField var size: Long = 0L)

/** The state a text field's gesture detector reports its presses and taps to. */
class GestureState

/** A press handler bound to a gesture state (kind picks which of its handlers). */
class StateCallback(@JvmField val state: GestureState, @JvmField val kind: Int)

/** A tap handler bound to a gesture state: kind 0 the single tap, kind 1 the double tap. */
class StateEvent(@JvmField val state: GestureState, @JvmField val kind: Int)

/** A long-press handler bound to a gesture state. */
class StateAction(@JvmField val kind: Int, @JvmField val state: GestureState)

/** detectTapGestures' arguments: press, long press, double tap, tap. */
class PointerGestureBlock(
    @JvmField val onPress: StateCallback,
    @JvmField val onLongPress: StateAction,
    @JvmField val onDoubleTap: StateEvent,
    @JvmField val onTap: StateEvent
)

object InputUtils {
    /** Runs the tap detector in the pointer scope until it is cancelled; with no events it only waits. */
    @JvmStatic
    suspend fun detectGestures(scope: PointerScope, block: PointerGestureBlock): kotlin.Unit = awaitCancellation()
}

/** The state of a draggable node: center is the packed offset a drag starts from. */
class DragState(@JvmField var center: Long = 0L)

/** A node that can be dragged (the draggable modifier's node). */
open class DraggableNode(@JvmField val dragState: DragState = DragState())

/** The drag-start handler bound to its node. */
class DragStartBlock(@JvmField val node: DraggableNode)

/** A node handler picked by kind (here the drag delta handler). */
class NodeCallback(@JvmField val kind: Int, @JvmField val node: DraggableNode)

/** Tracks the pointer velocity of a drag in its pointer scope. */
class ScopeTracker(@JvmField val scope: PointerScope)

/** The drag loop: awaits a first down in the scope, then reports start and each drag delta. */
class DragLoopBlock(
    @JvmField val scope: PointerScope,
    @JvmField val onStart: DragStartBlock,
    @JvmField val onDrag: NodeCallback,
    @JvmField val tracker: ScopeTracker
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    // No pointer event reaches the scope here (see the top of the file), so the loop waits for a down.
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): kotlin.Unit = awaitCancellation()
}

object UiUtils {
    @JvmStatic
    fun packInts(high: Int, low: Int): Long = ComposeHelpers.packInts(high, low)

    /** coroutineScope: runs block in a child scope and returns when it and its children end. */
    @JvmStatic
    suspend fun withScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit): kotlin.Unit = coroutineScope(block)
}
