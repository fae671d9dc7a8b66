/*
 * Holds the suspension state for FlowChannels.emitAllImpl. The fields keep the collector, the
 * channel, its iterator and the flags across suspension points. invokeSuspend re-enters
 * emitAllImpl with this object as its continuation.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.ChannelIterator;

public final class ContinuationState extends ContinuationBase {
    public FlowCollector collector;
    public ReceiveChannel sharing;
    public ChannelIterator state;
    public boolean started;
    public Object result;
    public int labelFlags;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelFlags is set before re-entering. The null and false arguments are
        // passed because the saved fields carry the real state.
        this.labelFlags |= Integer.MIN_VALUE;
        return FlowChannels.emitAllImpl(null, null, false, this);
    }
}
