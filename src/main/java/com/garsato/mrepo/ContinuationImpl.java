/*
 * Holds the suspended state of a CoroutineBody call. On resumption it stores the incoming result
 * and re-enters the owner's invokeInternal with itself.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends ContinuationBase {
    public final CoroutineBody owner;
    public CoroutineBody receiver;
    public Object result;
    public int label;

    public ContinuationImpl(CoroutineBody _coroutineBody, Continuation continuation) {
        super(continuation);
        this.owner = _coroutineBody;
    }

    @Override // com.garsato.mrepo.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeInternal(this);
    }
}
