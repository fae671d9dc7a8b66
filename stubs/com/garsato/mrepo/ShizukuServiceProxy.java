package com.garsato.mrepo;

import android.os.IBinder;

/**
 * Stand-in for the Shizuku client's IShizukuService proxy: the server's binder, on which the
 * callers make their transactions.
 */
public final class ShizukuServiceProxy implements ServiceInterface {
    public final IBinder binder;

    public ShizukuServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
