/*
 * Stand-ins for the Compose internals that ActionLambda2 and ComposeLambda reach under obfuscated
 * names: packed offsets and sizes (FL, wF, o10), constraints (Wg), measurables and placeables
 * (yF, cQ, bQ), the subcompose measure scope (n40), a border stroke (l9), a draw scope (wn), a
 * float state and its animation scope (L80, O80, Y5, tm), the drag scope and orientation (KQ, aN),
 * and the segmented layout's slot, divider and placement (pY, rY, qY, wY, Gd, Lo, SR). Only the
 * members those files call, doing what their names in Compose do.
 */
package com.garsato.mrepo

/** Offset: two floats packed in a long (x in the high half). */
class FL(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(first: Long, second: Long) = first == second
        @JvmStatic fun d(packed: Long) = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())
        @JvmStatic fun e(packed: Long) = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())

        /** copy(x, y): bit 1 of mask keeps x, bit 2 keeps y from prev. */
        @JvmStatic fun a(x: Float, y: Float, mask: Int, prev: Long) =
            wF.m(if (mask and 1 != 0) d(prev) else x, if (mask and 2 != 0) e(prev) else y)
    }
}

/** Offset(x, y). */
object wF {
    @JvmStatic fun m(x: Float, y: Float) = FloatPairs.pack(x, y)

    /** FocusTarget's requireTransactionManager and invalidateFocusTarget under this name (FocusTransactions). */
    @JvmStatic fun X(node: FocusTarget) = FocusTransactions.transactionOf(node)
    @JvmStatic fun P(node: FocusTarget) = FocusTransactions.invalidate(node)
}

/** Size: width in the high half, height in the low half. */
object o10 {
    @JvmStatic fun d(size: Long) = FL.d(size)
    @JvmStatic fun b(size: Long) = FL.e(size)
}

/** The value of an offset state, packed. */
object SR {
    @JvmStatic fun c(state: MutableStateHolder) = (state.getValue() as FL).a
}

/** Constraints, packed as SizeLayoutNames.kt's ConstraintValues packs them. */
class Wg(@JvmField val a: Long) {
    companion object {
        /** The max height. */
        @JvmStatic fun h(constraints: Long) = ConstraintValues.maxHeight(constraints)

        /** copy(minWidth, maxWidth, minHeight, maxHeight): bits 1, 2, 4 and 8 of mask keep each old value. */
        @JvmStatic fun b(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
            ConstraintValues.pack(
                if (mask and 1 != 0) ConstraintValues.minWidth(constraints) else minWidth,
                if (mask and 2 != 0) ConstraintValues.maxWidth(constraints) else maxWidth,
                if (mask and 4 != 0) ConstraintValues.minHeight(constraints) else minHeight,
                if (mask and 8 != 0) h(constraints) else maxHeight,
            )

        /** The max width. */
        @JvmStatic fun i(constraints: Long) = ConstraintValues.maxWidth(constraints)

        /** hasBoundedHeight: the max height is not Constraints.Infinity. */
        @JvmStatic fun d(constraints: Long) = h(constraints) != Int.MAX_VALUE

        /** hasBoundedWidth. */
        @JvmStatic fun e(constraints: Long) = i(constraints) != Int.MAX_VALUE
    }
}

/** A placeable of a measured size (m wide, n high), placed at x, y. */
open class cQ(@JvmField val m: Int, @JvmField val n: Int) {
    @JvmField var x = 0
    @JvmField var y = 0

    /** The parent data a layout gave the measurable (none here). */
    open fun r(): Any? = null
}

/** A measurable: its max intrinsic width at a height, and measuring under constraints. */
interface yF {
    fun O(height: Int): Int
    fun c(constraints: Long): cQ

    /** Parent data. */
    fun r(): Any?

    /** Min and max intrinsic heights at a width (d max, P min) and the min intrinsic width at a height (D). */
    fun d(width: Int): Int
    fun P(width: Int): Int
    fun D(height: Int): Int
}

/** The placement scope: place(placeable, x, y). */
class bQ {
    companion object {
        @JvmStatic fun f(scope: bQ, placeable: cQ, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }
    }
}

/** The subcompose measure scope: subcompose, dp and px conversions, layout. */
interface n40 {
    fun q(slotId: Any?, content: Any?): List<*>
    fun l0(px: Int): Float
    fun l(dp: Float): Int
    fun I(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): Any?
}

/** The segmented layout's slots. */
enum class pY { Segment, Divider }

/** Vertical alignments of a row. */
enum class rY { a_1, a_2, a_3 }

/** No alignment lines. */
object Lo {
    @JvmField val m: Map<Any?, Int> = emptyMap()
}

/** collectionSizeOrDefault(10). */
object Gd {
    @JvmStatic fun G0(items: Iterable<*>) = if (items is Collection<*>) items.size else 10
}

/** BorderStroke: width (dp) and colour. */
class l9(@JvmField val a: Float, @JvmField val b: Long)

/** The divider between segments: a rule of the border's width and colour, as high as the segments. */
class qY(@JvmField val height: Float, @JvmField val border: l9) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Divider.HorizontalDivider(composer as Composer, SizeElement(border.a, height, 0f, 0f))
        return Unit.INSTANCE
    }
}

/** Places the measured segments side by side, each followed by a divider's width. */
class wY(
    @JvmField val segments: List<*>, @JvmField val count: Int, @JvmField val scope: n40,
    @JvmField val divider: Any?, @JvmField val constraints: Wg, @JvmField val borderWidth: Int
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        var x = 0
        for (segment in segments) {
            bQ.f(placementScope as bQ, segment as cQ, x, 0)
            x += segment.m + borderWidth
        }
        return Unit.INSTANCE
    }
}

/** The scope of a draw block: its center and size, and drawLine. */
interface wn {
    fun z(): Long
    fun g(): Long
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float)

    companion object {
        @JvmStatic fun t(scope: wn, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Float, mask: Int) =
            scope.drawLine(color, start, end, strokeWidth)
    }
}

/** A float cell (an animatable's value). */
class FloatCell(@JvmField var value: Float) {
    fun f() = value
}

/** A float state: its value cell, set through d. */
class O80(@JvmField val c: FloatCell) {
    fun d(value: Float) {
        c.value = value
    }
}

/** The holder of a float state. */
class L80(private val state: O80) {
    fun c() = state
}

/** The scope of animateTo: the animation's current value. */
class Y5(@JvmField val e: MutableState)

/** A float sink (a progress listener). */
fun interface tm {
    fun a(value: Float)
}

/** The scope a drag runs in. */
interface KQ

/** Orientation. */
enum class aN { Vertical, Horizontal }
