/*
 * Sends install callbacks to a remote binder: each method writes the interface token and one
 * string into a parcel and transacts it under codes 1 to 4, the same codes InstallCallbackBinder
 * dispatches on.
 */
package com.garsato.mrepo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of IInstallCallback: calls go one way, so the daemon's output is not held up by the app.
 */
public final class InstallCallbackStub implements InstallCallback {
    /**
     * Must be set before any callback method is called, since send transacts through it.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onStdout(String msg) {
        send(1, msg);
    }

    @Override
    public void onStderr(String msg) {
        send(2, msg);
    }

    @Override
    public void onSuccess(String path) {
        send(3, path);
    }

    @Override
    public void onFailure(String path) {
        send(4, path);
    }

    private void send(int code, String value) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(InstallCallbackBinder.DESCRIPTOR);
            data.writeString(value);
            // A one-way transaction has no reply, so null is passed for the reply parcel and the
            // call returns without waiting for the receiver.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
