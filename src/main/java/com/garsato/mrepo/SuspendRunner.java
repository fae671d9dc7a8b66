/*
 * Continuation frame whose invokeSuspend stores the resumed value, sets the sign bit of label, and
 * calls DelayKt.delay with zero delay, passing itself.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class SuspendRunner extends ContinuationBase {
    public Object result;
    public int label;
    public SS collector;
    public O40 flow;

    public SuspendRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return DelayKt.delay(0L, this, null);
    }
}
