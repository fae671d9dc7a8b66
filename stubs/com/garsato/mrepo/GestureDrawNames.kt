/*
 * Stand-ins for the Compose internals that ActionLambda2 and ComposeLambda reach, some under
 * obfuscated names still: a boxed Offset (BoxedOffset), Offset(x, y) (OffsetKt), Constraints,
 * Measurable, Placeable and its placement scope (MeasuredPlaceable, MeasuredPlacementScope: the
 * names Placeable and PlacementScope are UiHelpers.kt's), the SubcomposeMeasureScope, a
 * BorderStroke, the draw scope of a Canvas (LineDrawScope), a MutableFloatState, its holder (L80),
 * an AnimationScope and a float sink (tm), the DragScope and the drag's orientation
 * (DragOrientation), the value of an offset state (OffsetStates), and the segmented layout's slot,
 * alignment, divider and placement (SegmentSlot, rY, SegmentDivider, SegmentPlacement). Only the
 * members those files call, doing what their names in Compose do.
 */
package com.garsato.mrepo

/** A boxed Offset: two floats packed in a long (x in the high half). */
class BoxedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun b(first: Long, second: Long) = first == second
        @JvmStatic fun getX(packed: Long) = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())
        @JvmStatic fun getY(packed: Long) = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())

        /** copy(x, y): bit 1 of mask keeps x, bit 2 keeps y from prev. */
        @JvmStatic fun copy(x: Float, y: Float, mask: Int, prev: Long) =
            OffsetKt.Offset(if (mask and 1 != 0) getX(prev) else x, if (mask and 2 != 0) getY(prev) else y)
    }
}

/** Offset(x, y). */
object OffsetKt {
    @JvmStatic fun Offset(x: Float, y: Float) = FloatPairs.pack(x, y)
}

/** The value of an offset state, packed. */
object OffsetStates {
    @JvmStatic fun c(state: MutableStateHolder) = (state.getValue() as BoxedOffset).packedValue
}

/** Constraints, packed as SizeLayoutNames.kt's ConstraintValues packs them. */
class Constraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun getMaxHeight(constraints: Long) = ConstraintValues.maxHeight(constraints)

        /** copy(minWidth, maxWidth, minHeight, maxHeight): bits 1, 2, 4 and 8 of mask keep each old value. */
        @JvmStatic fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
            ConstraintValues.pack(
                if (mask and 1 != 0) ConstraintValues.minWidth(constraints) else minWidth,
                if (mask and 2 != 0) ConstraintValues.maxWidth(constraints) else maxWidth,
                if (mask and 4 != 0) ConstraintValues.minHeight(constraints) else minHeight,
                if (mask and 8 != 0) getMaxHeight(constraints) else maxHeight,
            )

        @JvmStatic fun getMaxWidth(constraints: Long) = ConstraintValues.maxWidth(constraints)

        /** The max height is not Constraints.Infinity. */
        @JvmStatic fun getHasBoundedHeight(constraints: Long) = getMaxHeight(constraints) != Int.MAX_VALUE

        @JvmStatic fun getHasBoundedWidth(constraints: Long) = getMaxWidth(constraints) != Int.MAX_VALUE
    }
}

/** Placeable: a measured size, placed at x, y. */
open class MeasuredPlaceable(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x = 0
    @JvmField var y = 0

    /** The parent data a layout gave the measurable (none here). */
    open fun getParentData(): Any? = null
}

/** Measurable: measuring under constraints, its intrinsic sizes and its parent data. */
interface Measurable {
    fun maxIntrinsicWidth(height: Int): Int
    fun measure(constraints: Long): MeasuredPlaceable

    fun getParentData(): Any?

    fun maxIntrinsicHeight(width: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun minIntrinsicWidth(height: Int): Int
}

/** Placeable's PlacementScope: place(placeable, x, y). */
class MeasuredPlacementScope {
    companion object {
        @JvmStatic fun place(scope: MeasuredPlacementScope, placeable: MeasuredPlaceable, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }
    }
}

/** SubcomposeMeasureScope: subcompose, dp and px conversions, layout. */
interface SubcomposeMeasureScope {
    fun subcompose(slotId: Any?, content: Any?): List<*>
    fun toDp(px: Int): Float
    fun roundToPx(dp: Float): Int
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): Any?
}

/** The segmented layout's slots. */
enum class SegmentSlot { Segment, Divider }

/** Vertical alignments of a row. */
enum class rY { a_1, a_2, a_3 }

/** BorderStroke: width (dp) and colour. */
class BorderStroke(@JvmField val width: Float, @JvmField val b: Long)

/** The divider between segments: a rule of the border's width and colour, as high as the segments. */
class SegmentDivider(@JvmField val height: Float, @JvmField val border: BorderStroke) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Divider.HorizontalDivider(composer as Composer, SizeElement(border.width, height, 0f, 0f))
        return Unit.INSTANCE
    }
}

/** Places the measured segments side by side, each followed by a divider's width. */
class SegmentPlacement(
    @JvmField val segments: List<*>, @JvmField val count: Int, @JvmField val scope: SubcomposeMeasureScope,
    @JvmField val divider: Any?, @JvmField val constraints: Constraints, @JvmField val borderWidth: Int
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        var x = 0
        for (segment in segments) {
            MeasuredPlacementScope.place(placementScope as MeasuredPlacementScope, segment as MeasuredPlaceable, x, 0)
            x += segment.width + borderWidth
        }
        return Unit.INSTANCE
    }
}

/** The DrawScope of a Canvas: its center and size, and drawLine. */
interface LineDrawScope {
    fun getCenter(): Long
    fun getSize(): Long
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float)

    /**
     * drawLine$default here ignores cap and mask and always hands strokeWidth on as passed. In
     * Kotlin's default-argument call, a set mask bit puts the parameter's default in place of the
     * passed value.
     */
    companion object {
        /** drawLine with the mask's defaults. */
        @JvmStatic fun `drawLine$default`(scope: LineDrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Float, mask: Int) =
            scope.drawLine(color, start, end, strokeWidth)
    }
}

/** A float cell (an animatable's value). */
class FloatCell(@JvmField var value: Float) {
    fun f() = value
}

/** MutableFloatState: its value cell, set through setFloatValue. */
class MutableFloatState(@JvmField val c: FloatCell) {
    fun setFloatValue(value: Float) {
        // This writes the cell directly. Unlike a Compose state, no snapshot records the write and
        // no reader is invalidated.
        c.value = value
    }
}

/** The holder of a float state. */
class L80(private val state: MutableFloatState) {
    fun c() = state
}

/** AnimationScope, as animateTo hands it over: the animation's current value. */
class AnimationScope(@JvmField val e: MutableState)

/** A float sink (a progress listener). */
fun interface tm {
    fun a(value: Float)
}

/** DragScope: the scope a drag runs in. */
interface DragScope

/** The orientation of a drag (Orientation; that name is the app's enum of the same values). */
enum class DragOrientation { Vertical, Horizontal }
