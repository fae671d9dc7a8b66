package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Holds the job taken from the provided context on onRemembered() and cancels and drops it on
 * onForgotten(); calling onForgotten() twice is harmless.
 */
public final class DisposableJobHandler implements RememberObserver {
    public final Function1 contentProvider;
    public Job job;

    public DisposableJobHandler(Function1 contentProvider) {
        this.contentProvider = contentProvider;
    }

    @Override
    public final void onForgotten() {
        Job current = job;
        if (current != null) {
            current.cancel(null);
        }
        job = null;
    }

    @Override
    public final void onRemembered() {
        CoroutineContext.Key jobKey = Job.Key;
        Job retrieved = (Job) contentProvider.invoke(jobKey);
        job = retrieved;
    }

    @Override
    public final void onAbandoned() {}
}
