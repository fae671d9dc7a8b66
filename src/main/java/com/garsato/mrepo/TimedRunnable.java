package com.garsato.mrepo;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopImplBase.DelayedTask;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TimedRunnable extends DelayedTask {
    public final EventLoop scope;
    public final CancellableContinuation callback;

    /**
     * j is the delay handed to DelayedTask.
     */
    public TimedRunnable(EventLoop eventLoop, long j, CancellableContinuationImpl continuation) {
        super(j);
        this.scope = eventLoop;
        this.callback = continuation;
    }

    @Override
    public final void run() {
        // Resumes on the running thread with no dispatch step, the event loop standing as the
        // dispatcher.
        this.callback.resumeUndispatched(this.scope, kotlin.Unit.INSTANCE);
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString() + this.callback;
    }
}
