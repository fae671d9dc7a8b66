/*
 * Stand-ins for the parts of Compose's animation runtime that SuspendState2 (the frame of an
 * animate call, DispatchersDefault.execute) and ProgressLoop (an infinite transition's frame loop)
 * use: the animation being run (DecayState), its state (DispatchersMain), the scope of one run
 * (TargetScope, ResultHolder), the frame clock of a coroutine context (FrameClock, FrameClocks),
 * the duration scale (MotionScale, MotionScales), an infinite transition (ProgressTicker) and its
 * frame callback (FrameCallback).
 */
package com.garsato.mrepo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/** An animation as an animate call runs it: value and velocity at a play time, and its end. */
interface DecayState {
    fun getValueFromNanos(playTimeNanos: Long): Any?
    fun getVelocityVectorFromNanos(playTimeNanos: Long): ValueVector
    fun isFinishedFromNanos(playTimeNanos: Long): Boolean
}

/** Compose's AnimationState, with the animation it runs: the value and velocity of the last frame. */
class DispatchersMain(@JvmField val animation: DecayState, initialValue: Any?) {
    @JvmField val value = MutableStateHolder(initialValue)
    @JvmField var velocityVector: ValueVector? = null
    @JvmField var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField var isRunning = false
}

/** Compose's AnimationScope: one run's value, velocity and play time; cancelAnimation stops it. */
class TargetScope(@JvmField var value: Any?) {
    @JvmField var velocityVector: ValueVector? = null
    @JvmField var playTimeNanos = 0L
    @JvmField var isRunning = true

    fun cancelAnimation() {
        isRunning = false
    }
}

/** Kotlin's Ref.ObjectRef: the scope of a run, set once the run starts. */
class ResultHolder(@JvmField var element: Any?)

/** Compose's MotionDurationScale: how much longer (above 1) animations take; 0 turns them off. */
class MotionScale(@JvmField val scaleFactor: Float) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<MotionScale>
}

object MotionScales {
    @JvmStatic
    fun durationScaleOf(context: CoroutineContext): Float = context[MotionScale]?.scaleFactor ?: 1.0f
}

/** Compose's MonotonicFrameClock: a frame every 16 ms of the monotonic clock. */
open class FrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    /** Waits for the next frame and gives back what callback makes of its time in nanoseconds. */
    @Suppress("UNUSED_PARAMETER")
    open suspend fun awaitFrame(callback: kotlin.jvm.functions.Function1<Any?, Any?>, continuation: Continuation?): Any? {
        delay(16)
        return callback.invoke(System.nanoTime())
    }

    companion object Key : CoroutineContext.Key<FrameClock>
}

object FrameClocks {
    @JvmField val DEFAULT = FrameClock()

    /** The context's frame clock, else the default one. */
    @JvmStatic
    fun frameClockOf(context: CoroutineContext): FrameClock = context[FrameClock] ?: DEFAULT
}

/** Compose's InfiniteTransition: its play time, counted from the first frame it sees. */
class ProgressTicker {
    private var startTimeNanos = Long.MIN_VALUE
    @JvmField val playTimeNanos = MutableStateHolder(0L)

    /** A duration scale of 0 (animations off) counts as 1. */
    fun onFrame(frameTimeNanos: Long, durationScale: Float) {
        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
        val playTime = frameTimeNanos - startTimeNanos
        playTimeNanos.setValue(if (durationScale == 0.0f) playTime else (playTime / durationScale).toLong())
    }
}

/** A frame callback of an animation loop; kind 2 is an infinite transition's frame. */
class FrameCallback(
    @JvmField val durationScale: Float,
    @JvmField val kind: Int,
    @JvmField val progress: ProgressTicker,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(frameTimeNanos: Any?): Any? {
        progress.onFrame(frameTimeNanos as Long, durationScale)
        return kotlin.Unit
    }
}
