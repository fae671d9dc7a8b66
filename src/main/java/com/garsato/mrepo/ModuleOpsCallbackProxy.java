/*
 * Client-side Binder proxy for IModuleOpsCallback. Each call packs the interface token and its
 * string arguments into a Parcel, sends it synchronously over the stored binder, and rethrows any
 * exception the remote side wrote into the reply. Both Parcels are recycled in finally, and
 * failures, including RemoteException, escape unchecked through sneakyThrow.
 */
package com.garsato.mrepo;

import android.os.IBinder;
import android.os.Parcel;

public final class ModuleOpsCallbackProxy implements IModuleOpsCallback {
    /**
     * A null binder makes each call fail with NullPointerException, which sneakyThrow rethrows.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onSuccess(String message) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The receiving stub checks this token, and the strings must be written in the
                // order it reads them.
                data.writeInterfaceToken("dev.garsato.mrepo.compat.stub.IModuleOpsCallback");
                data.writeString(message);
                // Code 1 is onSuccess and code 2 is onFailure. Both sides must agree on these
                // numbers.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(String id, String value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("dev.garsato.mrepo.compat.stub.IModuleOpsCallback");
                data.writeString(id);
                data.writeString(value);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
