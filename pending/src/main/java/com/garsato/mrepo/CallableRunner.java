package com.garsato.mrepo;

import java.util.concurrent.Callable;

public final class CallableRunner extends J40 implements jt {
	public final Callable callable;
	public final sb continuation;

	public CallableRunner(Callable callable, sb continuation, ph completion) {
		super(2, completion);
		this.callable = callable;
		this.continuation = continuation;
	}

	/**
	 * Returns Z90.a directly; the value from q is dropped.
	 */
	@Override
	public final Object l(Object scope, Object completion) {
		ki coroutineScope = (ki)scope;
		CallableRunner runner = (CallableRunner)this.o((ph)completion, coroutineScope);
		Z90 unit = Z90.a;
		runner.q(unit);
		return unit;
	}

	@Override
	public final ph o(ph completion, Object value) {
		CallableRunner runner = new CallableRunner(this.callable, this.continuation, completion);
		return runner;
	}

	/**
	 * A Throwable from the callable reaches continuation as a failure value instead of
	 * propagating.
	 */
	@Override
	public final Object q(Object result) {
		ph continuation = this.continuation;

		WR.p(result);

		try {
			continuation.m(this.callable.call());
		} catch (Throwable e) {
			continuation.m(WR.g(e));
		}

		return Z90.a;
	}
}
