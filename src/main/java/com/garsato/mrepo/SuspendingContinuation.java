/*
 * Continuation that saves the resumed result and re-enters its owner's execute with itself and a
 * null first argument.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationBase {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public SuspendingContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits unchanged before execute is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
