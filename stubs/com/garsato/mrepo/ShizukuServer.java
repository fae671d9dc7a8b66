package com.garsato.mrepo;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Shizuku server: a plain binder answering the calls the app makes. Permission
 * is not granted until asked for (15), and then it is, as when the user allows it; 4 and 16
 * report it. User services (12) are created in this process from their class and handed to the
 * connection binder; 13 drops them.
 */
public final class ShizukuServer extends Binder {
    public static final String DESCRIPTOR = "moe.shizuku.server.IShizukuService";
    private final Map<String, IBinder> services = new HashMap<>();
    private boolean granted;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 4:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                // Android's PERMISSION_GRANTED / PERMISSION_DENIED
                reply.writeInt(granted ? 0 : -1);
                return true;
            case 16:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(granted ? 1 : 0);
                return true;
            case 15: {
                data.enforceInterface(DESCRIPTOR);
                int requestCode = data.readInt();
                granted = true;
                reply.writeNoException();
                ShizukuState.dispatchPermissionResult(requestCode, 0);
                return true;
            }
            case 12:
            case 13: {
                data.enforceInterface(DESCRIPTOR);
                IBinder connection = data.readStrongBinder();
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                ComponentName component = bundle.getParcelable("shizuku:user-service-arg-component", ComponentName.class);
                if (code == 13 || bundle.getBoolean("shizuku:user-service-remove")) {
                    services.remove(component.getClassName());
                } else {
                    IBinder service = services.computeIfAbsent(component.getClassName(), ShizukuServer::create);
                    Parcel connected = Parcel.obtain();
                    try {
                        connected.writeStrongBinder(service);
                        connection.transact(1, connected, null, FLAG_ONEWAY);
                    } finally {
                        connected.recycle();
                    }
                }
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static IBinder create(String className) {
        try {
            // The service is built by reflection inside this app's process, unlike the Shizuku
            // server, which starts each user service in a separate process running with shell or
            // root rights.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (IBinder) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No user service " + className, e);
        }
    }
}
