/*
 * Stand-ins for compose-animation's decay animation parts that AnimationDecayAnimation (Compose's
 * DecayAnimation) uses, under the names it calls them: Animation, an animation vector of any size
 * (ValueVector), the vectorized float decay spec (VectorDecaySpec), the spline-based float decay
 * spec (DecayConfig) and its fling calculator (DecayFunction, DecayResult, FlingSpline, Friction),
 * the physics of Android's OverScroller fling.
 */
package com.garsato.mrepo

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/** An animation vector of any size; newVector gives a zeroed one of the same size. */
abstract class ValueVector : VectorBase() {
    abstract fun newVector(): ValueVector
}

/** Compose's Animation: value and velocity at a play time, from its start to its target. */
interface Animation : DecayState {
    fun isInfinite(): Boolean
    fun getDurationNanos(): Long
    fun getTypeConverter(): ComposeRegistry
    fun getTargetValue(): Any?
    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= getDurationNanos()
}

/** The decay spec a DecayAnimationSpec (DecaySpecHolder) hands on to. */
class DecaySpecHolder(@JvmField val delegate: DecayConfig)

object Friction {
    /** ln(0.78) / ln(0.9), as Android's OverScroller decelerates. */
    @JvmField val DECELERATION_RATE = ln(0.78) / ln(0.9)
}

/** How far along (0..1) a fling is, and how fast, at a fraction of its duration. */
class FlingValues(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

/** The fling spline of Android's OverScroller, sampled at 100 points. */
object FlingSpline {
    private const val SAMPLES = 100
    private const val INFLEXION = 0.35f
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val P1 = START_TENSION * INFLEXION
    private const val P2 = 1.0f - END_TENSION * (1.0f - INFLEXION)
    private val positions = FloatArray(SAMPLES + 1).also { table ->
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1e-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            table[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x
        }
        table[SAMPLES] = 1.0f
    }

    @JvmStatic
    fun deriveValues(time: Float): FlingValues {
        val index = (SAMPLES * time).toInt()
        if (index >= SAMPLES || index < 0) return FlingValues(1.0f, 0.0f)
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val dInf = positions[index]
        val velocityCoefficient = (positions[index + 1] - dInf) / (tSup - tInf)
        return FlingValues(dInf + (time - tInf) * velocityCoefficient, velocityCoefficient)
    }

    /** ln(inflexion * |velocity| / friction). */
    @JvmStatic
    fun deceleration(velocity: Float, friction: Float): Double = ln(INFLEXION * abs(velocity) / friction.toDouble())
}

/** A fling from its start velocity: how far it goes (pixels) and for how long (nanoseconds). */
class DecayResult(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val durationNanos: Long) {
    private val durationMillis get() = durationNanos / 1_000_000.0f

    private fun fraction(timeMillis: Long) = if (durationNanos > 0) timeMillis.toFloat() / durationMillis else 1.0f

    fun position(timeMillis: Long): Float =
        distance * sign(initialVelocity) * FlingSpline.deriveValues(fraction(timeMillis)).distanceCoefficient

    fun velocity(timeMillis: Long): Float =
        FlingSpline.deriveValues(fraction(timeMillis)).velocityCoefficient * sign(initialVelocity) * distance / durationMillis * 1000.0f
}

/** Compose's FlingCalculator: friction (ViewConfiguration's scroll friction) and screen density. */
class DecayFunction(@JvmField val friction: Float, @JvmField val density: Float) {
    // Gravity (m/s²) × inches per metre × pixels per inch × 0.84, as OverScroller's physical coefficient.
    private val physicalCoefficient = 9.80665f * 39.37f * density * 160.0f * 0.84f

    fun splineDeceleration(velocity: Float): Double = FlingSpline.deceleration(velocity, friction * physicalCoefficient)

    fun flingDistance(velocity: Float): Float {
        val l = splineDeceleration(velocity)
        return (friction * physicalCoefficient * exp(Friction.DECELERATION_RATE / (Friction.DECELERATION_RATE - 1.0) * l)).toFloat()
    }

    fun flingInfo(velocity: Float): DecayResult {
        val l = splineDeceleration(velocity)
        val durationMillis = (1000.0 * exp(l / (Friction.DECELERATION_RATE - 1.0))).toLong()
        return DecayResult(velocity, flingDistance(velocity), durationMillis * 1_000_000L)
    }
}

/** Compose's SplineBasedFloatDecayAnimationSpec, over a fling calculator. */
class DecayConfig(@JvmField val decayFunction: DecayFunction) {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float =
        initialValue + decayFunction.flingDistance(initialVelocity) * sign(initialVelocity)

    fun velocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float =
        decayFunction.flingInfo(initialVelocity).velocity(playTimeNanos / 1_000_000L)
}

/**
 * Compose's VectorizedFloatDecaySpec: the float spec per component. Its vectors are made once,
 * from the first vector's shape, and reused on every call.
 */
class VectorDecaySpec(@JvmField val decayConfig: DecayConfig) {
    @JvmField var valueVector: ValueVector? = null
    @JvmField var velocityVector: ValueVector? = null
    @JvmField var targetVector: ValueVector? = null

    /** Where a decay from initialValue at initialVelocity comes to rest. */
    fun computeVelocity(initialValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        val target = targetVector ?: initialValue.newVector().also { targetVector = it }
        for (i in 0 until target.getSize()) {
            target.set(i, decayConfig.targetValue(initialValue.get(i), initialVelocity.get(i)))
        }
        return target
    }

    /** The velocity at playTimeNanos of a decay from initialValue at initialVelocity. */
    fun computeVectorFromNanos(playTimeNanos: Long, initialValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        val velocity = velocityVector ?: initialValue.newVector().also { velocityVector = it }
        for (i in 0 until velocity.getSize()) {
            velocity.set(i, decayConfig.velocityFromNanos(playTimeNanos, initialVelocity.get(i)))
        }
        return velocity
    }
}
