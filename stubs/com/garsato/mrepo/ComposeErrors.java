package com.garsato.mrepo;

/**
 * Stand-in for two library internals under one obfuscated name: Compose's composer error
 * (invalidApplier) and the atomic helper of the futures' AbstractFuture, whose
 * field-updater form QueueUpdaters is.
 */
public abstract class ComposeErrors {
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread newValue);

    public abstract boolean compareAndSetState(FutureBase future, ListenerNode expect);

    public abstract boolean compareAndSetValue(FutureBase future, Object expect, Object update);

    public abstract boolean compareAndSetHead(FutureBase future, WaiterNode expect, WaiterNode update);
}
