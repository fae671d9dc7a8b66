/*
 * Adapts a SuspendCollector to FlowCollector by forwarding each emitted value with the
 * continuation as the first argument.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements FlowCollector {
    public final SuspendCollector collector;

    public FlowCollectorAdapter(SuspendCollector suspendCollector) {
        this.collector = suspendCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object collect = this.collector.collect(continuation, obj);
        // The suspension marker is passed back so the caller suspends; any other result becomes
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
