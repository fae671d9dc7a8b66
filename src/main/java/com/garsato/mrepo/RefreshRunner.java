package com.garsato.mrepo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RefreshRunner extends SuspendLambda implements jt {
	public final az job;

	public RefreshRunner(az job, Continuation continuation) {
		super(2, continuation);
		this.job = job;
	}

	@Override
	public final Object l(Object collector, Object continuation) {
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
	 * Each run calls job.s() once. The collector given to l is used only to build the copy.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		this.job.s();
		return Unit.INSTANCE;
	}
}
