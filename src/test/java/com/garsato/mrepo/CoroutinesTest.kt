package com.garsato.mrepo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext

class CoroutinesTest {
    private class ListCollector : ValueCollector {
        val items = ArrayList<Any?>()

        override suspend fun emit(value: Any?) {
            items.add(value)
        }
    }

    // Runs the block as runBlocking does, and fails on any error that the coroutines machinery
    // reports outside the block, such as a continuation resumed twice.
    private fun runChecked(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        val errors = ArrayList<Throwable>()
        runBlocking(CoroutineExceptionHandler { _, e -> errors.add(e) }, block)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun launchedSuspendLambdaRunsToItsEnd() = runChecked {
        val seen = ArrayList<Any?>()
        val source = object : ItemSource {
            override fun items() = flow {
                for (i in 1..3) {
                    delay(5)
                    emit(i)
                }
            }.onEach { seen.add(it) }
        }
        val job = Coroutines.launch(this, null, null, CollectItems(source, object : ItemTarget {}, null), 3)
        job.join()
        assertEquals(listOf(1, 2, 3), seen)
        assertFalse(job.isCancelled)
    }

    @Test
    fun launchedJavaLambdaMarksCompleteThenCancels() = runChecked {
        val request = RequestBody(Job())
        val block: Any = MarkCompleteBlock(request, null)
        Coroutines.launch(this, null, null, block as kotlin.jvm.functions.Function2<*, *, *>, 3).join()
        assertTrue(request.isComplete)
        assertTrue(request.job.isCancelled)
    }

    @Test
    fun filterCollectorStopsAtTheFirstRejectedValue() = runChecked {
        val delegate = ListCollector()
        val filter = FilterCollector({ value: Any? -> (value as Int) < 3 }, delegate)
        var aborted: AbortException? = null
        try {
            flowOf(1, 2, 3, 1).collect(FlowCollectorAdapter(filter))
        } catch (e: AbortException) {
            aborted = e
        }
        assertSame(filter, aborted!!.owner)
        assertEquals(listOf<Any?>(1, 2), delegate.items)
    }

    @Test
    fun filterCollectorRunsItsActionBeforeEachValue() = runChecked {
        val delegate = ListCollector()
        val actions = ArrayList<Any?>()
        flowOf("a", "b").collect(FlowCollectorAdapter(FilterCollector(delegate) { value: Any? ->
            delay(5)
            actions.add(value)
        }))
        assertEquals(listOf<Any?>("a", "b"), actions)
        assertEquals(listOf<Any?>("a", "b"), delegate.items)
    }

    @Test
    fun collectorCoroutineKeepsOnlyTheLatestTransform() = runChecked {
        val body: suspend FlowCollector<Any?>.(Any?) -> Unit = { value ->
            delay(50)
            emit((value as Int) * 10)
        }
        val transform = object : (Any?, Any?, Any?) -> Any? {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }
        val operator = CollectorCoroutine(transform, flowOf(1, 2, 3), EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf<Any?>(30), (operator as kotlinx.coroutines.flow.Flow<Any?>).toList())
    }

    @Test
    fun errorRecoveryCatchesTheFailureAndRecovers() = runChecked {
        val recovered = ArrayList<Any?>()
        val recovery = object : RecoveryHandler {
            override fun recover(value: Any?): Any? = recovered.add(value)
        }
        @Suppress("UNCHECKED_CAST")
        val handler = ErrorRecoverySuspend(recovery, null) as suspend FlowCollector<Int>.(Throwable) -> Unit
        val values = flow {
            emit(1)
            throw IOException("broken")
        }.catch(handler).toList()
        assertEquals(listOf(1), values)
        assertEquals(listOf<Any?>(null), recovered)
    }

    @Test
    fun aFrameResumedWithAValueHandsItToItsCaller() {
        var received: Result<Any?>? = null
        val frame = InvokeSuspendContinuation(kotlin.coroutines.Continuation(EmptyCoroutineContext) { received = it })
        frame.resumeWith(Result.success("done"))
        assertEquals(Result.success<Any?>("done"), received)
    }
}
