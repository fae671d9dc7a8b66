package com.garsato.mrepo;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Shizuku client's state: the server's binder (null while no Shizuku server
 * runs; ShizukuServer is the stand-in one), cached answers, and the listeners waiting for
 * permission results, which the server answers through dispatchPermissionResult.
 */
public final class ShizukuState {
    public static final Object lock = new Object();
    public static final List<ShizukuDeathRecipient> pendingListeners = new ArrayList<>();
    public static IBinder binder;
    public static boolean permissionCached;
    public static int cachedStatus = -1;

    private ShizukuState() {
    }

    public static ServiceInterface getService() {
        IBinder server = binder;
        if (server == null) {
            throw new IllegalStateException("binder haven't been received");
        }
        return new ShizukuServiceProxy(server);
    }

    /** A server's binder arrives; the answers cached for another server go. */
    public static void onBinderReceived(IBinder server) {
        // No binder-received listeners are told here, unlike the Shizuku client.
        binder = server;
        permissionCached = false;
        cachedStatus = -1;
    }

    public static void dispatchPermissionResult(int requestCode, int grantResult) {
        List<ShizukuDeathRecipient> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(pendingListeners);
        }
        for (ShizukuDeathRecipient holder : listeners) {
            holder.listener.onRequestPermissionResult(requestCode, grantResult);
        }
    }

    public static void removeListener(ShizukuBinderCallback listener) {
        synchronized (lock) {
            pendingListeners.removeIf(holder -> holder.listener == listener);
        }
    }
}
