/*
 * Coroutine body that calls worker.sync with itself as the continuation; create binds the same
 * worker to each new continuation.
 */
package com.garsato.mrepo

class ResyncRunner(
    val worker: SyncWorker,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        ResyncRunner(worker, completion)

    override suspend fun invokeSuspend(value: Any?) {
        worker.sync(this)
    }
}
