/*
 * Runs callable once inside a coroutine and hands the outcome to continuation, either the returned
 * value or any Throwable wrapped by ResultKt.createFailure. invoke builds a fresh copy through
 * create that shares callable and continuation, then runs it at once.
 */
package com.garsato.mrepo;

import java.util.concurrent.Callable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CallableRunner extends SuspendLambda implements Function2 {
	public final Callable callable;
	public final kotlinx.coroutines.CancellableContinuation continuation;

	public CallableRunner(Callable callable, kotlinx.coroutines.CancellableContinuation continuation, Continuation completion) {
		super(2, completion);
		this.callable = callable;
		this.continuation = continuation;
	}

	/**
	 * Returns Unit.INSTANCE directly; the value from invokeSuspend is dropped.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
		CallableRunner runner = (CallableRunner)this.create((Continuation)completion, coroutineScope);
		Unit unit = Unit.INSTANCE;
		// The copy is resumed with Unit.INSTANCE, so throwOnFailure in invokeSuspend passes.
		runner.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation completion, Object value) {
		CallableRunner runner = new CallableRunner(this.callable, this.continuation, completion);
		return runner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Continuation continuation = this.continuation;

		// A failed incoming result throws here, before callable runs.
		ResultKt.throwOnFailure(result);

		try {
			continuation.resumeWith(this.callable.call());
		} catch (Throwable e) {
			continuation.resumeWith(ResultKt.createFailure(e));
		}

		return Unit.INSTANCE;
	}
}
