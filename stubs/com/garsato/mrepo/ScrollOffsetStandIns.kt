/*
 * Stand-ins for a scroll state and what reads its content offset, as ScrollOffsetProvider uses
 * them: the content is placed at minus the scroll (or, reversed, at the scroll less its maximum),
 * packed as an int offset (x in the high 32 bits, y in the low 32 bits). No scrolling happens here
 * beyond Android's own views.
 */
package com.garsato.mrepo

/** Gives a packed offset. */
interface OffsetSource {
    fun getOffset(): Long
}

/** A scroll position (0 up to maxValue) as state. */
class ScrollStateHolder(value: Int, maxValue: Int) {
    @JvmField val value = IntStateHolder(value)
    @JvmField val maxValue = IntStateHolder(maxValue)

    fun offsetFor(reverse: Boolean): Long {
        val max = maxValue.getIntValue()
        val scroll = value.getIntValue().coerceIn(0, max)
        val y = if (reverse) scroll - max else -scroll
        return y.toLong() and 0xffffffffL
    }
}
