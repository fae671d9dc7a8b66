/*
 * Suspend block that marks a RequestBody complete and then cancels its job. invoke builds a fresh
 * copy through create and runs its body at once with Unit, returning Unit without suspending.
 */
package com.garsato.mrepo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkCompleteBlock extends SuspendLambda implements Function2 {
    public final RequestBody scope;

    public MarkCompleteBlock(RequestBody requestBody, Continuation continuation) {
        super(2, continuation);
        this.scope = requestBody;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke receives the scope first and the continuation second, while create takes them the
        // other way round. The scope is cast but not stored.
        MarkCompleteBlock markCompleteBlock = (MarkCompleteBlock) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        markCompleteBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new MarkCompleteBlock(this.scope, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any state change, leaving isComplete and the job
        // untouched.
        ResultKt.throwOnFailure(obj);
        RequestBody requestBody = this.scope;
        requestBody.isComplete = true;
        requestBody.job.cancel(null);
        return Unit.INSTANCE;
    }
}
