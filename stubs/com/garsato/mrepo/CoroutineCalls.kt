package com.garsato.mrepo

import com.garsato.mrepo.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Callable

// Stand-ins for the coroutine calls the data files make: Room's CoroutinesRoom.execute and
// kotlinx's withContext, under the names they use. Kotlin callers pass their continuation
// explicitly, so each takes a trailing ignored one.

object AppDispatchers {
    @JvmField val io: kotlin.coroutines.CoroutineContext = Dispatchers.IO
}

object CoroutineCalls {
    /** Runs the callable on the IO dispatcher through CallableRunner; cancelling the caller cancels it. */
    suspend fun execute(db: AppDatabase, callable: Callable<*>, ignored: Any?): Any? =
        suspendCancellableCoroutine { continuation ->
            @Suppress("UNCHECKED_CAST")
            val block = CallableRunner(callable, continuation as kotlinx.coroutines.CancellableContinuation<Any?>, null) as suspend CoroutineScope.() -> kotlin.Unit
            // Always Dispatchers.IO here; Room runs the callable on the database's query executor,
            // or in place inside a transaction.
            val job = GlobalScope.launch(Dispatchers.IO, block = block)
            continuation.invokeOnCancellation { job.cancel() }
        }

    suspend fun withContext(context: kotlin.coroutines.CoroutineContext, block: kotlin.jvm.functions.Function2<*, *, *>, ignored: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
    }
}

suspend fun Coroutines.withContext(context: kotlin.coroutines.CoroutineContext, block: kotlin.jvm.functions.Function2<*, *, *>): Any? =
    CoroutineCalls.withContext(context, block, null)
