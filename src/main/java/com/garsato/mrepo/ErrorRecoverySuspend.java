/*
 * Suspend lambda over a flow collector, a throwable and a continuation that calls the recovery
 * handler with null. invoke builds a fresh instance bound to the given continuation and runs its
 * body at once. It ignores both the collector and the throwable.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ErrorRecoverySuspend extends SuspendLambda implements Function3 {
    public final RecoveryHandler $recovery;

    public ErrorRecoverySuspend(RecoveryHandler recoveryHandler, Continuation continuation) {
        super(3, continuation);
        this.$recovery = recoveryHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        ErrorRecoverySuspend errorRecoverySuspend = new ErrorRecoverySuspend(this.$recovery, continuation);
        Unit unit = Unit.INSTANCE;
        errorRecoverySuspend.invokeSuspend(unit);
        // Returns Unit whatever invokeSuspend returns.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so recovery runs only on success.
        ResultKt.throwOnFailure(obj);
        this.$recovery.recover(null);
        return Unit.INSTANCE;
    }
}
