/*
 * Resume state for the owner's suspending process call, holding the latest result and the label.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class SuspendResumeState extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendOwner this$0;

    public SuspendResumeState(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters process with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
