/*
 * Wraps a coroutine context as a CoroutineScope usable in try-with-resources. Closing it cancels
 * the Job in that context, so coroutines started in this scope are cancelled when the holder
 * closes.
 */
package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContextElement) {
        Intrinsics.checkNotNullParameter("coroutineContext", coroutineContextElement);
        this.coroutineContext = coroutineContextElement;
    }

    @Override
    public final void close() {
        JobKt.cancel(this.coroutineContext, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
