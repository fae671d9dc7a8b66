/*
 * Stand-in for Kotlin's sequence builder iterator (what iterator { } makes, ComposeUpdater.createBlock):
 * the block runs up to each yield when the next value is asked for, until it ends.
 */
package com.garsato.mrepo

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class BuilderIterator : Iterator<Any?>, kotlin.coroutines.Continuation<kotlin.Unit> {
    @JvmField var nextStep: kotlin.coroutines.Continuation<kotlin.Unit>? = null
    private var ready = false
    private var done = false
    private var nextValue: Any? = null

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            // With no step left to resume, this stub reports the end, where the stdlib's iterator
            // throws on the missing step.
            val step = nextStep ?: return false
            nextStep = null
            step.resume(kotlin.Unit)
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        val value = nextValue
        nextValue = null
        return value
    }

    suspend fun yield(value: Any?) {
        nextValue = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override val context get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<kotlin.Unit>) {
        result.getOrThrow()
        done = true
    }
}
