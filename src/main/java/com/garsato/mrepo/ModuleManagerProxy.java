/*
 * Turns each IModuleManager call into a Binder transaction on the held binder, using the
 * DESCRIPTOR token and codes 1 to 9. The five reads (codes 1 to 5) go through call. It waits for
 * the reply, rethrows any exception the service wrote, and hands the reply Parcel to the getter,
 * which parses it and recycles it. The four operations (codes 6 to 9) go through send, which
 * passes the callback's binder so that outcomes come back through it. A module in a reply is an
 * int presence flag followed by a parcelled LocalModule.
 */
package com.garsato.mrepo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Proxy of IModuleManager: the app's side of the root service's module manager.
 */
public final class ModuleManagerProxy implements IModuleManager {
    public static final String DESCRIPTOR = "dev.garsato.mrepo.compat.stub.IModuleManager";
    public final IBinder binder;

    public ModuleManagerProxy(IBinder binder) {
        this.binder = binder;
    }

    /** The local manager when the binder is one, else a proxy to it. */
    public static IModuleManager asInterface(IBinder binder) {
        // A null binder gives a null manager rather than a proxy.
        if (binder == null) {
            return null;
        }
        // When the service lives in this process, queryLocalInterface returns the stub itself, so
        // calls skip marshalling entirely.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IModuleManager ? (IModuleManager) local : new ModuleManagerProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public String getVersion() {
        Parcel reply = call(1, null);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getVersionCode() {
        Parcel reply = call(2, null);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public ArrayList getModules() {
        Parcel reply = call(3, null);
        try {
            // The list arrives as a count, then that many flagged entries. Math.max keeps a
            // negative count from failing ArrayList's constructor, and the loop then adds nothing,
            // so the result is an empty list.
            int size = reply.readInt();
            ArrayList<LocalModule> modules = new ArrayList<>(Math.max(size, 0));
            for (int i = 0; i < size; i++) {
                modules.add(readModule(reply));
            }
            return modules;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public LocalModule getModuleById(String id) {
        Parcel reply = call(4, id);
        try {
            return readModule(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public LocalModule getModuleByName(String name) {
        Parcel reply = call(5, name);
        try {
            return readModule(reply);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void enable(String id, IModuleOpsCallback callback) {
        send(6, id, callback);
    }

    @Override
    public void disable(String id, IModuleOpsCallback callback) {
        send(7, id, callback);
    }

    @Override
    public void uninstall(String id, IModuleOpsCallback callback) {
        send(8, id, callback);
    }

    @Override
    public void install(String path, InstallCallback callback) {
        send(9, path, callback);
    }

    private static LocalModule readModule(Parcel reply) {
        // A flag of 0 means the service returned null, as it does for a folder without a
        // module.prop. Otherwise a LocalModule follows in the parcel.
        return reply.readInt() != 0 ? (LocalModule) LocalModule.CREATOR.createFromParcel(reply) : null;
    }

    // Codes 6 to 9 answer only through the callback, so they go one way.
    private void send(int code, String value, IInterface callback) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(value);
            // A missing callback is written as a null binder, so the parcel keeps the same shape
            // either way.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // With FLAG_ONEWAY and no reply parcel, transact returns without waiting. Success or
            // failure of the operation reaches the app only through the callback.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    // Codes 4 and 5 take the id or name.
    private Parcel call(int code, String value) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The token and, for these two codes only, the string must match exactly what the
            // service reads for each code.
            if (code == 4 || code == 5) {
                data.writeString(value);
            }
            binder.transact(code, data, reply, 0);
            // This must come before reading any result, since the service writes its exception
            // status ahead of the value.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // On failure the caller never receives the reply, so it is recycled here. The data
            // parcel is recycled in finally on both paths.
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
