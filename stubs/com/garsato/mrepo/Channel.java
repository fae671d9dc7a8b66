package com.garsato.mrepo;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Stand-in for kotlinx.coroutines' buffered channel under the name that RegisterReceiveFunction's
 * reference names: registering a select clause for receive is the real channel's work.
 */
public class Channel extends BufferedChannel {
    public Channel(int capacity) {
        super(capacity, null);
    }

    public static void registerSelectForReceive(Channel channel, SelectInstance select) {
        channel.getOnReceive().getRegFunc().invoke(channel, select, null);
    }
}
