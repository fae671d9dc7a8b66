package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

/**
 * Stand-in name for Kotlin's compiled-continuation base (kotlin.coroutines.jvm.internal.ContinuationImpl):
 * the app's frames extend it and override invokeSuspend, and the real class runs the
 * resume loop, the interception and the release of the frame.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
