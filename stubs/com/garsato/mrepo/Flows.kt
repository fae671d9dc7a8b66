/*
 * Stand-ins for the flow and scope names of the app's coroutine files that kotlinx has
 * under other names. Collecting, launching and cancelling are kotlinx's work.
 */
package com.garsato.mrepo

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

interface ItemSource {
    fun items(): Flow<Any?>
}

interface ItemTarget

/** Collects every value of a flow into items, for the target that asked for them. */
class ItemCollector(@JvmField val items: MutableList<Any?>, @JvmField val target: ItemTarget, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        items.add(value)
    }
}

interface CallbackScope

class Timing(@JvmField var value: Long)

class Timestamp(@JvmField val value: Long)

interface Producer

interface TaskScope {
    fun context(): CoroutineContext
}

/** A producer together with the context of the coroutine that runs it. */
class ScopedProducer(@JvmField val producer: Producer, @JvmField val context: CoroutineContext)

class ForwardedValue

class ForwardingState {
    @JvmField
    var current: ForwardedValue? = null
}

/**
 * The collect block of a transform-latest operator: each new upstream value cancels the transform
 * still running for the previous one, then starts the transform for the new value.
 */
class FlowCollectBlock(
    private val operator: ChannelFlowOperator,
    private val collector: FlowCollector<Any?>,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    private var scope: CoroutineScope? = null

    override fun create(completion: Continuation?, value: Any?): Continuation =
        FlowCollectBlock(operator, collector, completion).also { it.scope = value as CoroutineScope }

    override suspend fun invokeSuspend(value: Any?) {
        val scope = this.scope!!
        val transform = (operator as CollectorCoroutine).owner
        var previous: Job? = null
        @Suppress("UNCHECKED_CAST")
        (operator.upstream() as Flow<Any?>).collect { item ->
            previous?.apply {
                // The real operator cancels with its internal ChildCancelledException, which
                // carries this message; this stub uses a plain CancellationException.
                cancel(CancellationException("Child of the scoped flow was cancelled"))
                join()
            }
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(collector, item, it) }
            }
        }
    }
}

/** A pending call's state: whether it has completed, and the job to cancel once it has. */
class RequestBody(@JvmField val job: Job) {
    @JvmField
    var isComplete = false
}
