package com.garsato.mrepo;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for libsu's RootService under its obfuscated name: a service whose binder libsu serves
 * from a root process. Here ServiceBase creates it in this process and attaches the app context.
 */
public abstract class sV extends ContextWrapper {
    public sV(Context base) {
        super(base);
    }

    /** onBind: the binder handed to the connections. */
    public abstract IBinder g(Intent intent);

    final void attach(Context base) {
        attachBaseContext(base);
    }
}
