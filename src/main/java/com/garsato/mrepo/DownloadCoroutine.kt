/*
 * Builds a pointer-input block that stores the center of the pointer area on the node's drag
 * state, then runs the drag loop with start, drag and tracking callbacks.
 */
package com.garsato.mrepo

import kotlin.Unit

/**
 * For a size packing 200 in its high 32 bits and 100 in its low 32 bits, half packs 100 and 50 the
 * same way.
 */
fun centerDragBlock(node: DraggableNode): suspend PointerScope.() -> Unit = {
    val scope = this
    val size = scope.size
    // Halve both packed dimensions to get the center point
    val half = (size shl 32 shr 33 and 0xffffffffL) or (size shr 33 shl 32)
    val center = UiUtils.packInts((half shr 32).toInt(), (half and 0xffffffffL).toInt())
    node.dragState.center = center
    val onStart = DragStartBlock(node)
    val onDrag = NodeCallback(10, node)
    val tracker = ScopeTracker(scope)
    UiUtils.withScope(DragLoopBlock(scope, onStart, onDrag, tracker))
}
