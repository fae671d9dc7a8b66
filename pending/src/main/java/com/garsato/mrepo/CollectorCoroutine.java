package com.garsato.mrepo;

/**
 * A flow operator that keeps the owner slot; create copies it when the context, capacity or
 * overflow policy is changed.
 */
public final class CollectorCoroutine extends ChannelFlowOperator {
    public final ComposableSlot owner;

    public CollectorCoroutine(ComposableSlot composableSlot, Flow flow, CoroutineContextElement coroutineContextElement, int i, BufferOverflow bufferOverflow) {
        super(i, bufferOverflow, coroutineContextElement, flow);
        this.owner = composableSlot;
    }

    @Override
    public final ChannelFlow create(CoroutineContextElement coroutineContextElement, int i, BufferOverflow bufferOverflow) {
        return new CollectorCoroutine(this.owner, this.flow, coroutineContextElement, i, bufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector flowCollector, Continuation continuation) {
        Object result = CoroutineScopes.coroutineScope(new FlowCollectBlock(this, flowCollector, null), continuation);
        // A suspended marker has to be passed through as it is; any completed result is reported
        // as Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
