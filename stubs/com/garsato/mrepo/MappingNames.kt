/*
 * Stand-ins for the Compose, coroutines and DataStore values MappingLambda's shared lambdas take
 * and give: offsets and int pairs packed in a long and their vector form, the default specs of
 * animations, a DataStore file's coordinator key, and markers for the types the no-op lambdas
 * only cast. Nothing is drawn here (the stand-in shows layout nodes as Android views).
 */
package com.garsato.mrepo

/** A coroutine context element, and one of the typed kind that a key's cast keeps. */
interface ContextElement
interface TypedContextElement : ContextElement

/** A transform matrix's values (Compose's Matrix). */
class MatrixValues(@JvmField val values: FloatArray)

interface FilterItem
interface PropertyReceiver
interface TransitionSegment
interface NodeScope

/** An offset: two floats packed in a long. */
class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun first(packed: Long) = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun second(packed: Long) = Float.fromBits((packed and 0xffffffffL).toInt())
    }
}

/** An offset's animation vector (AnimationVector2D). */
class FloatPair(@JvmField val first: Float, @JvmField val second: Float)

object OffsetPacking {
    @JvmStatic
    fun pack(first: Float, second: Float) = FloatPairs.pack(first, second)
}

/** An IntOffset or IntSize: two ints packed in a long. */
class PackedIntPair(@JvmField val packedValue: Long)

object IntPairPacking {
    @JvmStatic
    fun pack(first: Int, second: Int) = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}

/** A spring: damping ratio, stiffness and the threshold under which it counts as settled. */
class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?) : MotionSpec

object EasingSpecs {
    /** Compose's default tween: 300 ms on the standard curve. */
    @JvmField val DEFAULT = TweenSpec(300, 0, Easings.defaultEasing)
}

/** DataStore's single-process coordinator of a file, keyed by its canonical path. */
class PathEntry(@JvmField val path: String)

object NodeUpdates {
    /** Marks the node's semantics as changed (no accessibility tree here: nothing to update). */
    @JvmStatic
    fun update(node: SemanticsNode, flags: Int) = kotlin.Unit
}

/** A state that can be switched off. */
class Deactivatable {
    var isActive = true
}

/** An int value class (TextAlign, KeyboardType...). */
class IntValueClass(@JvmField val value: Int)

object DefaultValues {
    @JvmField val DEFAULT = IntValueClass(0)
}

/** Where a composition local's value comes from when it is computed. */
fun interface ValueSource {
    fun currentValue(): Any?
}

object ColorConstants {
    /** Opaque black, as Compose packs an sRGB colour (ARGB in the high 32 bits). */
    const val PRESET = 0xFF000000L shl 32
}
