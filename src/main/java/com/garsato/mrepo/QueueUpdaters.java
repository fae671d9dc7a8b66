/*
 * Atomic field operations for a future's listener and waiter lists, done through
 * AtomicReferenceFieldUpdater instances supplied by the caller. Waiter links and threads are
 * written with lazySet, an ordered write without a full fence, while state, value and head changes
 * use compare-and-set.
 */
package com.garsato.mrepo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends ComposeErrors {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public QueueUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread newValue) {
        this.threadUpdater.lazySet(waiter, newValue);
    }

    /**
     * Swaps the expected listener list for ListenerNode.SENTINEL; the method takes no update
     * argument.
     */
    @Override
    public final boolean compareAndSetState(FutureBase future, ListenerNode expect) {
        ListenerNode sentinel = ListenerNode.SENTINEL;
        AtomicReferenceFieldUpdater updater;
        // The loop retries only while the field still holds expect, so a failed attempt that left
        // the value unchanged is tried again, and a real change returns false.
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(future, expect, sentinel)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetValue(FutureBase future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Same retry rule as compareAndSetState.
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetHead(FutureBase future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.headUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }
}
