/*
 * Continuation that records a resume result, sets label's top bit and re-enters
 * SuspendOperation.execute with itself and the outer operation. firstStep, secondStep and label
 * are mutable and never assigned elsewhere in this class.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationCall extends ContinuationBase {
    public final SuspendOperation outer;
    public SuspendOperation firstStep;
    public CoroutineScope secondStep;
    public Object result;
    public int label;

    public ContinuationCall(SuspendOperation operation, Continuation continuation) {
        super(continuation);
        this.outer = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= 0x80000000;
        return SuspendOperation.execute(this, null, this.outer);
    }
}
