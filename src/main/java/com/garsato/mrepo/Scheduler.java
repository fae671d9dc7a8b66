/*
 * Two hooks that take a long first: schedule returns a DisposableHandle for a Runnable, and postAt
 * takes a CancellableContinuation.
 */
package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface Scheduler {
    DisposableHandle schedule(long j, Runnable runnable, CoroutineContext coroutineContext);

    void postAt(long j, CancellableContinuation cancellableContinuation);
}
