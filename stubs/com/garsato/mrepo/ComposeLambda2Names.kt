/*
 * Stand-ins for what ComposeLambda2's library-like kinds use: the scope of a text field's keyboard
 * actions (KeyboardActionScope), Offset's component along an orientation and a packed float range
 * (start in the high 32 bits, end in the low 32 bits).
 */
package com.garsato.mrepo

interface KeyboardActionScope

object OrientationMath {
    /** The offset's y for Vertical, its x for Horizontal (x in the high 32 bits). */
    @JvmStatic
    fun component(offset: Long, orientation: Orientation): Float =
        if (orientation == Orientation.Vertical) Float.fromBits(offset.toInt()) else Float.fromBits((offset ushr 32).toInt())
}

class PackedFloatRange(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is PackedFloatRange && other.packed == packed
    override fun hashCode() = packed.hashCode()
}
