/*
 * Exceptional result for a cancelled continuation, with an int flag that can be updated
 * atomically.
 */
package com.garsato.mrepo;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class ResumedContinuation extends ExceptionalResult {
    /**
     * The field name string must match the declared volatile int exactly, or newUpdater fails when
     * the class loads.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumedContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public ResumedContinuation(Continuation continuation, Throwable th, boolean z) {
        // A null cause is replaced by a CancellationException that names the continuation.
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
    }
}
