/*
 * Resumable state for a suspending call on a SuspendingOwner: on resume it stores the output in
 * result, sets the sign bit of label and hands itself back to the owner's invoke with a null first
 * argument.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationBase {
    public SuspendingOwner savedOwner;
    public Object result;
    public int label;
    public Object savedValue;
    public final SuspendingOwner receiver;

    public ContinuationWrapper(SuspendingOwner owner, Continuation continuation) {
        super(continuation);
        this.receiver = owner;
    }

    @Override
    public Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        return receiver.invoke(null, this);
    }
}
