package com.garsato.mrepo;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for libsu's RootService: a service whose binder libsu serves from a root process. Here
 * ServiceBase creates it in this process and attaches the app context.
 */
public abstract class RootService extends ContextWrapper {
    public RootService(Context base) {
        super(base);
    }

    /** The binder handed to the connections. */
    public abstract IBinder onBind(Intent intent);

    final void attach(Context base) {
        attachBaseContext(base);
    }
}
