/*
 * Stand-ins for Compose's nested scrolling and the top app bar's scroll state, as
 * ScrollDeltaConsumer and ResultContinuation (a post-fling frame) use them: a connection told what
 * a scroll or fling consumed, offsets packed into a long (x in the high 32 bits, y in the low 32
 * bits, each a float's bits), and the bar's height offset as a float state. No scrolling happens
 * here beyond Android's own views.
 */
package com.garsato.mrepo

/**
 * A nested scroll connection: told after a child scrolled, and after a child's fling, what it
 * consumed and what was left (velocities packed as offsets are); it consumes nothing of a fling.
 */
interface NestedScrollConnection {
    fun onPostScroll(consumed: Long, available: Long, source: Int): Long

    suspend fun onPostFling(consumed: Long, available: Long): Long = 0L
}

/** Offsets packed into a long. */
object Offset {
    @JvmStatic
    fun getX(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}

/** A float state (mutableFloatStateOf): the same state, read and written as a float. */
class FloatStateHolder(value: Float) : MutableStateHolder(value) {
    fun getFloatValue() = getValue() as Float
    fun setFloatValue(value: Float) = setValue(value)
}

/** The top app bar's scroll state: how far its height is offset (0 when fully shown). */
class TopBarState(heightOffset: Float) {
    @JvmField val heightOffset = FloatStateHolder(heightOffset)
}
