package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for a compiled suspend lambda (SuspendLambda) under the obfuscated name that some files
 * extend: o is their create and q their invokeSuspend.
 */
public abstract class J40 extends SuspendLambda {
    public J40(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation o(Continuation completion, Object value);

    public abstract Object q(Object result);

    @Override
    public Continuation create(Continuation completion, Object value) {
        return o(completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return q(result);
    }
}
