/*
 * Continuation for a SuspendBody. Resuming stores the result, sets label's sign bit, then calls
 * the owner's invokeInternal with null and itself.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationBase {
    public final SuspendBody owner;
    public Object result;
    public int label;

    public ContinuationImpl2(SuspendBody _suspendBody, Continuation continuation) {
        super(continuation);
        this.owner = _suspendBody;
    }

    @Override // com.garsato.mrepo.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeInternal(null, this);
    }
}
