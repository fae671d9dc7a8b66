/*
 * Receives module operation results over Binder. A transaction code picks the callback and the
 * parcel carries its strings. asInterface gives callers either this same object or a proxy that
 * sends those transactions.
 */
package com.garsato.mrepo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub of IModuleOpsCallback: the receiving side of the module operation results.
 */
public abstract class BinderUtils extends Binder implements IModuleOpsCallback {
    public static final String DESCRIPTOR = "dev.garsato.mrepo.compat.stub.IModuleOpsCallback";

    /**
     * Attaching under DESCRIPTOR lets queryLocalInterface find this object when the caller shares
     * its process, so asInterface returns it directly instead of building a proxy.
     */
    public BinderUtils() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The local callback when the binder is one, else a proxy to it. */
    public static IModuleOpsCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IModuleOpsCallback) {
            return (IModuleOpsCallback) local;
        }
        ModuleOpsCallbackProxy proxy = new ModuleOpsCallbackProxy();
        proxy.binder = binder;
        return proxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 reads one string for onSuccess. Code 2 reads two strings in the order
            // onFailure takes them, so the sender must write them in that same order.
            case 1:
                // enforceInterface rejects a parcel that was not written under DESCRIPTOR before
                // any string is read.
                data.enforceInterface(DESCRIPTOR);
                onSuccess(data.readString());
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                onFailure(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
