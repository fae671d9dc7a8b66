/*
 * A channel-flow operator that collects the upstream flow through the Function3 held in owner,
 * running each collection inside a fresh coroutine scope. create rebuilds the operator with a new
 * context, capacity and overflow policy but keeps the same transform and upstream flow, so a
 * rebuilt operator behaves the same.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorCoroutine extends ChannelFlowOperator {
    public final Function3 owner;

    public CollectorCoroutine(Function3 transform, Flow flow, CoroutineContext coroutineContextElement, int i, BufferOverflow bufferOverflow) {
        super(i, bufferOverflow, coroutineContextElement, flow);
        this.owner = transform;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContextElement, int i, BufferOverflow bufferOverflow) {
        return new CollectorCoroutine(this.owner, this.flow, coroutineContextElement, i, bufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector flowCollector, Continuation continuation) {
        Object result = CoroutineScopes.coroutineScope(new FlowCollectBlock(this, flowCollector, null), continuation);
        // The suspension marker is passed through so that the caller suspends; any other result of
        // the scope is dropped, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
