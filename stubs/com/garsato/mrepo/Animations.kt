/*
 * Stand-ins for compose-animation's Animatable and specs under the names the files use. There is
 * no animation here beyond Android's own views: an animation goes straight to its target.
 */
package com.garsato.mrepo

/** A float that animations move (Animatable<Float>); reads and writes go through state. */
class FloatAnimatable(initial: Float) {
    private val state = MutableStateHolder(initial)

    val value: Float get() = state.getValue() as Float

    fun snapTo(target: Float) = state.setValue(target)

    companion object {
        /** animateTo(target, spec): the value reaches the target at once. */
        @JvmStatic
        suspend fun animateTo(animatable: FloatAnimatable, target: Float, spec: Any?, continuation: Any?) {
            animatable.snapTo(target)
        }
    }
}

/** The state of a progress indicator: the animatable it draws from. */
class ProgressIndicatorState(@JvmField val animatable: FloatAnimatable)

/** A tween: duration and delay in ms, with an easing. */
class TweenSpec(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int, @JvmField val easing: Any?)

object AnimationSpecs {
    /** tween(duration, delay, easing) with Compose's default mask for the unset ones. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int) =
        TweenSpec(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)

    /** AnimationState(initialValue, initialVelocity); the mask leaves the other members unset. */
    @JvmStatic
    fun createSpec(initialValue: Float, initialVelocity: Float, mask: Int): MotionSpec = AnimationStart(initialValue, initialVelocity)

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits 1, 2, 4 take the defaults. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): MotionSpec =
        SpringSpec(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness, if (mask and 4 != 0) null else visibilityThreshold)
}

/** An easing curve: the fraction of the way at a fraction of the time. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

object Easings {
    /** Material's standard curve, as a cubic Bezier (0.4, 0, 0.2, 1). */
    @JvmField val defaultEasing = Easing { t ->
        val curve = android.view.animation.PathInterpolator(0.4f, 0f, 0.2f, 1f)
        curve.getInterpolation(t)
    }
}

/** An animation's spec, as the animate calls take it. */
interface MotionSpec

/** A running animation. */
class AnimationHandle

object FloatAnimations {
    /**
     * animate(initialValue, targetValue, initialVelocity, spec, block): with no animation here the
     * value reaches its target at once, which block hears with no velocity left.
     */
    @JvmStatic
    suspend fun animate(initialValue: Float?, targetValue: Float, initialVelocity: Float?, spec: MotionSpec?, block: ((Any?, Any?) -> Any?)?) {
        block?.invoke(targetValue, 0f)
    }
}
