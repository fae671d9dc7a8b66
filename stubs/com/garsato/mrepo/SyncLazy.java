package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's synchronized lazy (SynchronizedLazyImpl): value holds ModalHelper.MODE_13
 * until the first getValue runs the initializer.
 */
public final class SyncLazy {
    public Function0 initializer;
    public volatile Object value = ModalHelper.MODE_13;

    public SyncLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (value == ModalHelper.MODE_13) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
