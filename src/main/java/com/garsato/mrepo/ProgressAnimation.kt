/*
 * Coroutine body that animates host.animatable to 0f with AnimationSpecs.tween(150, 0,
 * Easings.defaultEasing, 2); create binds the same host to each new continuation.
 */
package com.garsato.mrepo

class ProgressAnimation(
    val host: ProgressIndicatorState,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        ProgressAnimation(host, completion)

    override suspend fun invokeSuspend(value: Any?) {
        FloatAnimatable.animateTo(
            host.animatable,
            0f,
            AnimationSpecs.tween(150, 0, Easings.defaultEasing, 2),
            this
        )
    }
}
