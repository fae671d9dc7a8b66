/*
 * Continuation state for a suspending SessionController.releaseSession call: it stores the resume
 * result and a label, and resuming re-enters releaseSession with itself.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends ContinuationBase {

    public SessionController target;
    public int label;
    public Object result;
    public final SessionController owner;

    public CoroutineState(SessionController sessionController, Continuation continuation) {
        super(continuation);
        owner = sessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit and keeps the lower bits of label unchanged.
        label |= Integer.MIN_VALUE;
        return owner.releaseSession(this);
    }
}
