package com.garsato.mrepo;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CallableRunner extends J40 implements Function2 {
	public final Callable callable;
	public final kotlinx.coroutines.CancellableContinuation continuation;

	public CallableRunner(Callable callable, kotlinx.coroutines.CancellableContinuation continuation, Continuation completion) {
		super(2, completion);
		this.callable = callable;
		this.continuation = continuation;
	}

	/**
	 * Returns Unit.INSTANCE directly; the value from q is dropped.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
		CallableRunner runner = (CallableRunner)this.o((Continuation)completion, coroutineScope);
		Unit unit = Unit.INSTANCE;
		runner.q(unit);
		return unit;
	}

	@Override
	public final Continuation o(Continuation completion, Object value) {
		CallableRunner runner = new CallableRunner(this.callable, this.continuation, completion);
		return runner;
	}

	/**
	 * A Throwable from the callable reaches continuation as a failure value instead of
	 * propagating.
	 */
	@Override
	public final Object q(Object result) {
		Continuation continuation = this.continuation;

		WR.p(result);

		try {
			continuation.resumeWith(this.callable.call());
		} catch (Throwable e) {
			continuation.resumeWith(WR.g(e));
		}

		return Unit.INSTANCE;
	}
}
