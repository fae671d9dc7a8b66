package com.garsato.mrepo;

import java.util.concurrent.CancellationException;

/**
 * Coroutine job contract. Completion handlers attach either as a Function1 or, with two flags, as
 * a CompletionHandler.
 */
public interface Job extends Keyed {
    int DEFAULT_ID = 0;

    ChildHandle attachChild(ChildJob childJob);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    Job getParent();

    DisposableHandle2 invokeOnCompletion(Function1 handler);

    DisposableHandle2 invokeOnCompletion(boolean z, boolean z2, CompletionHandler completionHandler);

    boolean isActive();

    boolean isCompleted();

    Object join(Continuation continuation);
}
