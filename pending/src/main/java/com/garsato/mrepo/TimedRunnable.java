package com.garsato.mrepo;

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
        // Resumes on the running thread with no dispatch step; the event loop is passed as the
        // result.
        this.callback.resumeUndispatched(this.scope);
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString() + this.callback;
    }
}
