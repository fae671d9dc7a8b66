/*
 * Bridges an Android CancellationSignal to a coroutine Job: when the signal fires, the job is
 * cancelled with no cause.
 */
package com.garsato.mrepo;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final Job continuation;

    public CancelListener(Job job) {
        this.continuation = job;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        this.continuation.cancel(null);
    }
}
