package com.garsato.mrepo;

import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Shizuku client's connection binder of one user service class: the server
 * calls it with code 1 when the service is up (its binder follows) and 2 when it died; each
 * connection added hears of it.
 */
public final class UserServiceBinder extends Binder {
    public final UserServiceArgs args;
    public final Set<ServiceConnection> connections = new LinkedHashSet<>();

    public UserServiceBinder(UserServiceArgs args) {
        this.args = args;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // No interface token is checked, unlike an AIDL stub, which enforces it first.
                IBinder service = data.readStrongBinder();
                for (ServiceConnection connection : connections) {
                    connection.onServiceConnected(args.component, service);
                }
                return true;
            }
            case 2:
                for (ServiceConnection connection : connections) {
                    connection.onServiceDisconnected(args.component);
                }
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
