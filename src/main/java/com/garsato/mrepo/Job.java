/*
 * Declares a job in a parent-child tree. It can attach children, be cancelled with a cause and
 * report that cause, report whether it is active or completed, and register completion handlers
 * that return disposable handles. join takes a Continuation, so it is a suspending call.
 */
package com.garsato.mrepo;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;

public interface Job extends Keyed {
    int DEFAULT_ID = 0;

    ChildHandle attachChild(ChildJob childJob);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    Job getParent();

    DisposableHandle invokeOnCompletion(Function1 handler);

    DisposableHandle invokeOnCompletion(boolean z, boolean z2, CompletionHandler completionHandler);

    boolean isActive();

    boolean isCompleted();

    Object join(Continuation continuation);
}
