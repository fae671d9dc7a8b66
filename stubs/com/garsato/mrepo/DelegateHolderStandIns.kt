/*
 * Stand-ins for the smaller library parts DelegateHolder's kinds hold or call: a fling's decay
 * (no animation here: the value goes to the decay's target at once), a flow's scope (kotlinx's
 * flowScope), a timeout's clock, and nodes posted to a handler in batches.
 */
package com.garsato.mrepo

import android.os.Handler
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A slider's state and progress, and the fling that animates a value. */
interface SliderListener {
    fun onStateChanged(state: Int)
    fun onProgress(progress: Int)
    fun animate(value: StateValue, initial: Float?, velocity: Float?, converter: ValueConverter, continuation: AnimationContinuation): Any?
}

/** What a fling moves: it takes a delta and reports how much it used. */
fun interface StateValue {
    fun scrollBy(delta: Float): Float
}

interface AnimationContinuation : kotlin.coroutines.Continuation<Any?>

/** The end of an animation: its value and the velocity left. */
class AnimationValue(@JvmField val value: Any?, @JvmField val velocity: Float)

/** The start of an animation (AnimationState): initial value and velocity. */
class AnimationStart(@JvmField val initialValue: Float, @JvmField val initialVelocity: Float) : MotionSpec

/** Compose's exponential decay: where a value thrown at a velocity comes to rest. */
class DecayHolder(@JvmField val frictionMultiplier: Float) {
    /**
     * Unlike Compose, which floors the multiplier at 0.0001, a multiplier of 0 here divides by
     * zero.
     */
    fun targetValue(initial: Float, velocity: Float) = initial + velocity / (FRICTION * frictionMultiplier)

    companion object {
        const val FRICTION = 4.2f
    }
}

object SpringAnimator {
    /** animateDecay from the spec's start: the value is moved to the decay's target at once. */
    @JvmStatic
    fun animate(value: StateValue, initial: Float, spec: MotionSpec, decay: DecayHolder, converter: ValueConverter, continuation: AnimationContinuation): Any {
        val start = spec as AnimationStart
        val target = decay.targetValue(initial, start.initialVelocity)
        value.scrollBy(target - initial)
        return AnimationValue(converter.convert(target), 0f)
    }
}

/** A flow scope's coroutine: the caller's continuation and its context. */
class ScopeHolder(@JvmField val continuation: kotlin.coroutines.Continuation<Any?>, @JvmField val context: CoroutineContext)

/** The body of a flow scope: block(scope, collector). */
class CollectorTask(@JvmField val block: (Any?, Any?, Any?) -> Any?, @JvmField val sink: kotlinx.coroutines.flow.FlowCollector<*>, @JvmField val completion: kotlin.coroutines.Continuation<Any?>?) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { block.invoke(scope, sink, it) }
}

object CoroutineStarter {
    /** Runs the task in a new scope that ends when its children do, resuming the scope's caller. */
    @JvmStatic
    fun startScope(scope: ScopeHolder, receiver: Any?, task: CollectorTask): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.coroutineScope { task.run(this) } }
        return body.startCoroutineUninterceptedOrReturn(scope.continuation)
    }
}

/** The clock a timeout reads. */
open class ReferenceClock {
    open fun nanoTime() = System.nanoTime()

    companion object {
        @JvmField val DEFAULT = ReferenceClock()
    }
}

class TimeoutConfig(@JvmField val clock: ReferenceClock, @JvmField val unit: TimeUnit)

/** A node posted for the next run of its scheduler. */
interface ScheduledNode

class PendingNode(@JvmField val value: Long, @JvmField val index: Int) : ScheduledNode

/** What a post without a scheduler gives: a node nothing runs. */
object NullNode : ScheduledNode

/** Nodes posted to a handler in batches: the first post of a batch schedules one run for all. */
class NodeScheduler(@JvmField val handler: Handler, private val consumer: (List<ScheduledNode>) -> kotlin.Unit) : Runnable {
    @JvmField val pending = ArrayList<ScheduledNode>()
    @JvmField var scheduled = false

    override fun run() {
        val nodes = ArrayList(pending)
        pending.clear()
        scheduled = false
        consumer(nodes)
    }
}
