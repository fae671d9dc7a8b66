/*
 * A SuspendLambda that takes a FlowCollector and, as its whole body, calls s() on the captured
 * job. invoke clones it through create with the same job, runs the clone at once with
 * Unit.INSTANCE and returns Unit.INSTANCE.
 */
package com.garsato.mrepo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class RefreshRunner extends SuspendLambda implements Function2 {
	public final az job;

	public RefreshRunner(az job, Continuation continuation) {
		super(2, continuation);
		this.job = job;
	}

	@Override
	public final Object invoke(Object collector, Object continuation) {
		FlowCollector flowCollector = (FlowCollector)collector;
		RefreshRunner runner = (RefreshRunner)this.create((Continuation)continuation, flowCollector);
		Unit unit = Unit.INSTANCE;
		runner.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		RefreshRunner runner = new RefreshRunner(this.job, continuation);
		return runner;
	}

	/**
	 * Each run calls job.s() once. The collector given to invoke is used only to build the copy.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		// A failure passed in as result throws here, so job.s() is skipped.
		ResultKt.throwOnFailure(result);
		this.job.s();
		return Unit.INSTANCE;
	}
}
