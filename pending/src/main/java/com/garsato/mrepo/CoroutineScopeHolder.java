package com.garsato.mrepo;

/**
 * Coroutine scope that cancels its whole context when closed, so it can be used with
 * try-with-resources.
 */
public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {

    public final CoroutineContextElement coroutineContext;

    public CoroutineScopeHolder(CoroutineContextElement coroutineContextElement) {
        Intrinsics.checkNotNullParameter("coroutineContext", coroutineContextElement);
        this.coroutineContext = coroutineContextElement;
    }

    @Override
    public final void close() {
        // Null cause gives a plain cancellation.
        CoroutineScopeKt.cancel(this.coroutineContext, null);
    }

    @Override
    public final CoroutineContextElement getCoroutineContext() {
        return this.coroutineContext;
    }
}
