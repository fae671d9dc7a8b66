/*
 * Coroutine body that takes the value passed to create, stores it in state.current as a
 * ForwardedValue, and then calls action with state and this coroutine as the continuation.
 */
package com.garsato.mrepo

class ForwardCollector(
    val state: ForwardingState,
    val action: Function2,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    var collected: Any? = null

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val collector = ForwardCollector(state, action, completion)
        // invokeSuspend reads the value from this field, so only instances made through create
        // carry it.
        collector.collected = value
        return collector
    }

    override suspend fun invokeSuspend(value: Any?) {
        val v = collected as ForwardedValue
        state.current = v
        action.invoke(state, this)
    }
}
