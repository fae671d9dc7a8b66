package com.garsato.mrepo;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service that Shizuku runs for the app: the module manager, over a shell of the Shizuku
 * server's user.
 */
public final class UserService extends Binder {
    /**
     * Each service instance gets its own manager, built with the service locator's instance.
     */
    private final ModuleOpsImpl manager = new ModuleOpsImpl(ServiceLocator.getInstance());

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every transaction code goes to the manager. Its return value tells the binder whether
        // the code was handled.
        return manager.onTransact(code, data, reply, flags);
    }
}
