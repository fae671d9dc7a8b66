/*
 * Each call reads the current timing value and wraps it in a `Timestamp`.
 */
package com.garsato.mrepo

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class TimedCollector(
    private val flow: suspend (CallbackScope, Timestamp) -> Unit,
    private val collector: CallbackScope,
    private val timing: Timing
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timestamp = timing.value.let(::Timestamp)

        // The stored collector and the fresh timestamp are passed to `flow`; the `scope` argument
        // is not used.
        flow(collector, timestamp)
    }
}
