package com.garsato.mrepo;

/**
 * Stand-in for the Shizuku client's holder of a permission result listener, kept in
 * ShizukuState.pendingListeners until the answer comes.
 */
public final class ShizukuDeathRecipient {
    public final ShizukuBinderCallback listener;

    public ShizukuDeathRecipient(ShizukuBinderCallback listener) {
        this.listener = listener;
    }
}
