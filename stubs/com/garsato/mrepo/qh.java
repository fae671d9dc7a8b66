package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for a compiled continuation frame (ContinuationImpl) under the obfuscated name that
 * some files extend: q is their invokeSuspend.
 */
public abstract class qh extends ContinuationBase {
    public qh(Continuation completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return q(result);
    }
}
