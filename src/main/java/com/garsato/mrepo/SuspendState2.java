/*
 * Continuation frame that holds the values DispatchersDefault.execute keeps across suspension, and
 * re-enters that call on resume.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendState2 extends ContinuationBase {
    public DispatchersMain animation;
    public DecayState decay;
    public Function2 interpolator;
    public ResultHolder result;
    public TargetScope scope;
    public float startTime;
    public long state;
    public Object value;
    public int label;

    public SuspendState2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label and keeps its low bits, e.g. 1 becomes Integer.MIN_VALUE | 1,
        // before passing this frame back.
        this.label |= Integer.MIN_VALUE;
        return DispatchersDefault.execute(null, 0L, 0, null, this);
    }
}
