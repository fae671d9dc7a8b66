/*
 * Receives an install's callbacks over Binder: onTransact checks the interface token, reads one
 * string and dispatches by code to the four abstract methods, which a subclass such as
 * InstallViewModel's supplies.
 */
package com.garsato.mrepo;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub of IInstallCallback: the receiving side of an install's log and outcome.
 */
public abstract class InstallCallbackBinder extends Binder implements InstallCallback {
    public static final String DESCRIPTOR = "dev.garsato.mrepo.compat.stub.IInstallCallback";

    public InstallCallbackBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        // Codes outside 1 to 4 go to Binder's default handling, so an unknown transaction is never
        // read as a string.
        if (code < 1 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String value = data.readString();
        switch (code) {
            case 1 -> onStdout(value);
            case 2 -> onStderr(value);
            case 3 -> onSuccess(value);
            // After the range check, only code 4 can reach this branch, so it is the failure
            // outcome.
            default -> onFailure(value);
        }
        return true;
    }
}
