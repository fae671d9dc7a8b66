/*
 * Stand-in for Compose's Flow.collectAsState: a remembered state that starts from the initial value
 * and takes each value the flow emits, collected while the call stays in the composition.
 */
package com.garsato.mrepo

import kotlinx.coroutines.flow.Flow

object FlowStates {
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer): State {
        composer.startReplaceableGroup(-1439883919)
        var state = composer.rememberedValue()
        if (state === ComposerCompanion.Empty) {
            state = MutableStateHolder(initial)
            composer.updateRememberedValue(state)
        }
        val holder = state as MutableStateHolder
        val collect: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit = { flow.collect { holder.value = it } }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(composer, collect as (Any?, Any?) -> Any?, flow)
        composer.endReplaceableGroup()
        return holder
    }
}
