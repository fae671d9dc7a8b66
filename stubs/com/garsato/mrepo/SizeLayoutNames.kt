/*
 * Stand-ins for the layout-modifier parts SizeLayoutModifier (a wrap-content node) uses: the
 * node's measure call, its measure scope and child, packed constraints and the placing of the
 * child. Nothing measures here (each node is a plain view); these only do the arithmetic.
 */
package com.garsato.mrepo

/** A modifier node that measures its child (LayoutModifierNode). */
interface MeasuringNode {
    fun measure(context: MeasureContext, measurable: ChildMeasurable, constraints: Long): MeasureResult
}

/** The measure scope: its layout direction and layout(width, height, lines, placement). */
interface MeasureContext {
    fun getLayoutDirection(): LayoutDirection
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (PlacementScope) -> Any?): MeasureResult
}

/** The child a layout modifier measures. */
interface ChildMeasurable {
    fun measure(constraints: Long): Placeable
}

/** Where to put a child of the given free space (width and height packed): x and y packed. */
interface LayoutCallback {
    fun align(space: Long, direction: LayoutDirection): Long
}

/**
 * Constraints packed in a long: min width, max width, min height, max height, 16 bits each from
 * the high end; 0xffff stands for Integer.MAX_VALUE (unbounded).
 */
object ConstraintValues {
    private fun part(constraints: Long, index: Int): Int {
        val value = ((constraints ushr (48 - 16 * index)) and 0xffffL).toInt()
        return if (value == 0xffff) Int.MAX_VALUE else value
    }

    /**
     * Values of 0xffff or more become unbounded and negatives become 0, where Compose's
     * Constraints rejects both.
     */
    private fun bits(value: Int) = (if (value >= 0xffff) 0xffff else value.coerceAtLeast(0)).toLong()

    @JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
        (bits(minWidth) shl 48) or (bits(maxWidth) shl 32) or (bits(minHeight) shl 16) or bits(maxHeight)

    @JvmStatic fun minWidth(constraints: Long) = part(constraints, 0)
    @JvmStatic fun maxWidth(constraints: Long) = part(constraints, 1)
    @JvmStatic fun minHeight(constraints: Long) = part(constraints, 2)
    @JvmStatic fun maxHeight(constraints: Long) = part(constraints, 3)
}

/** Places the child where the node's alignment puts it in the space left around it. */
class PlacementBlock(
    @JvmField val node: SizeLayoutModifier, @JvmField val width: Int, @JvmField val child: Placeable,
    @JvmField val height: Int, @JvmField val context: MeasureContext
) : (PlacementScope) -> Any? {
    override fun invoke(scope: PlacementScope): Any? {
        val space = ((width - child.width).toLong() shl 32) or ((height - child.height).toLong() and 0xffffffffL)
        val offset = node.alignmentCallback.align(space, context.getLayoutDirection())
        PlacementScope.place(scope, child, (offset shr 32).toInt(), offset.toInt())
        return Unit.INSTANCE
    }
}
