package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in name for kotlinx.coroutines' ChannelFlowOperator, taking its arguments in the order
 * the files pass them. The real operator does the buffering, fusing and collecting.
 */
public abstract class ChannelFlowOperator extends kotlinx.coroutines.flow.internal.ChannelFlowOperator {
    public ChannelFlowOperator(int capacity, BufferOverflow onBufferOverflow, CoroutineContext context, Flow flow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    // The upstream flow, for the operator's collect block.
    public final Flow upstream() {
        return this.flow;
    }
}
