package com.garsato.mrepo;

public interface Scheduler {
    /**
     * Two ways to schedule: a runnable that returns a handle, or a continuation.
     */
    DisposableHandle2 schedule(long j, Runnable runnable, CoroutineContextElement coroutineContext);

    void postAt(long j, CancellableContinuation cancellableContinuation);
}
