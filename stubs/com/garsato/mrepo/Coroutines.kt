/*
 * Stand-ins for the names under which the app's files reach Kotlin's coroutine runtime
 * and kotlinx.coroutines. Each hands on to the real library: suspending, resuming, dispatching,
 * launching and collecting are its work.
 */
package com.garsato.mrepo

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias Function2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias RepositoryFlow = Flow<Any?>

/**
 * A suspend lambda class. Kotlin subclasses write invokeSuspend as a suspend function; Java ones
 * override the compiled form, a state machine over the resumed result.
 */
abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation?) : ContinuationBase(completion) {
    private var started = false

    open fun create(completion: Continuation?, value: Any?): Continuation =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    open suspend fun invokeSuspend(value: Any?): Any? = kotlin.Unit

    // The first resume runs the suspend body with this lambda as its completion; the next one
    // brings the body's outcome, which then goes on to the caller.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) {
            return result.getOrThrow()
        }
        started = true
        val value = result.getOrThrow()
        return (suspend { invokeSuspend(value) }).startCoroutineUninterceptedOrReturn(this)
    }

    // Coroutine builders create the lambda with the receiver first, as compiled lambdas take it.
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        @Suppress("UNCHECKED_CAST")
        return create(completion as Continuation, value) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    // As a Function2 the first argument is the receiver or value, the second the caller's
    // continuation.
    open operator fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1) as SuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
}

/** A flow collector that Java callers reach with the continuation first and the value second. */
interface SuspendCollector : FlowCollector<Any?> {
    fun collect(continuation: Continuation, value: Any?): Any? =
        (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Flow.collect as the files write it, passing their own continuation after the arguments as
 * compiled code does; the suspend call carries the real one.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation): Any? {
    collect(collector)
    return kotlin.Unit
}

/** Stops a flow's collection early; owner tells which collector threw it. */
class AbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** A collector that drops every value, for flows that run only for their effects. */
class DiscardingCollector private constructor() : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = kotlin.Unit

    companion object {
        @JvmField
        val instance = DiscardingCollector()
    }
}

interface ReadableFlow : SharedFlow<Any?>

interface EmittingFlow : FlowCollector<Any?>

interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>

/** The coroutine start the files use: kotlinx's launch, with the defaults filled in by mask. */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: kotlin.jvm.functions.Function2<*, *, *>, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> kotlin.Unit
        return scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, body)
    }
}

/** Emitting what a channel receives, as kotlinx's emitAll does. */
object FlowChannels {
    @JvmStatic
    fun emitAllImpl(collector: FlowCollector<Any?>?, channel: ReceiveChannel<Any?>?, consume: Boolean, continuation: Continuation): Any? =
        (suspend {
            if (consume) collector!!.emitAll(channel!!) else collector!!.emitAll(channel!!.receiveAsFlow())
        }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Runs a suspend block in a new scope that waits for its children, as coroutineScope does. */
object CoroutineScopes {
    @JvmStatic
    fun coroutineScope(block: kotlin.jvm.functions.Function2<*, *, *>, continuation: Continuation): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.coroutineScope(body) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The shared scheduler of Dispatchers.Default and Dispatchers.IO, as DefaultScheduler. */
open class SchedulerDispatcher {
    /**
     * Not a dispatcher here; kotlinx's DefaultScheduler is Dispatchers.Default itself.
     */
    @JvmField
    val scheduler = TaskScheduler()
}

object DefaultScheduler {
    @JvmField
    val INSTANCE = SchedulerDispatcher()
}

/** Hands a task to kotlinx's IO dispatcher when it may block, else to the default one. */
class TaskScheduler {
    @OptIn(InternalCoroutinesApi::class)
    fun dispatch(block: Runnable, context: TaskContext, tailDispatch: Boolean) {
        // kotlinx's scheduler runs both kinds on its own worker threads; here each goes through a
        // Dispatchers entry.
        val dispatcher = if (context === TaskContexts.BLOCKING) Dispatchers.IO else Dispatchers.Default
        if (tailDispatch) dispatcher.dispatchYield(EmptyCoroutineContext, block) else dispatcher.dispatch(EmptyCoroutineContext, block)
    }

    // OkHttp's task runner under the same name: the logger its task log lines go to.
    companion object {
        @JvmField val companion = this
        @JvmField val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger("okhttp3.internal.concurrent.TaskRunner")
    }
}

class TaskContext

object TaskContexts {
    @JvmField
    val BLOCKING = TaskContext()
}

/** A handler that a job calls with the cause when it completes. */
interface CompletionHandler : kotlin.jvm.functions.Function1<Throwable?, kotlin.Unit>

/** CoroutineScope(context): a scope running in context (with a Job of its own when context has none). */
fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
