/*
 * Drives a `TimerState` value: an active call sets `Active` at once. An inactive call made while
 * `Active` drops to `Inactive`, waits two seconds, then goes `Dormant`. Inactive calls in any
 * other state change nothing.
 */
package com.garsato.mrepo

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DormantStateTimer(
    private val active: Boolean,
    private val state: MutableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (active) {
            state.value = TimerState.Active
        } else if (state.value == TimerState.Active) {
            // Stay inactive for a while before going dormant
            state.value = TimerState.Inactive
            // If the calling coroutine is cancelled during this wait, `delay` throws and the state
            // stays `Inactive`.
            delay(2000L)
            state.value = TimerState.Dormant
        }
    }
}
