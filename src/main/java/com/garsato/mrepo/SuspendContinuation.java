/*
 * Keeps the resume state for a suspend body and re-enters that body on resumption.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
	public final SuspendBody delegate;
	public Object result;
	public int label;
	public ValueCollector scope;
	public Object data;

	public SuspendContinuation(SuspendBody delegate, Continuation completion) {
		super(completion);
		this.delegate = delegate;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks the label but leaves its lower 31 bits unchanged before the
		// body runs again.
		this.label |= Integer.MIN_VALUE;
		return this.delegate.invoke(null, this);
	}
}
