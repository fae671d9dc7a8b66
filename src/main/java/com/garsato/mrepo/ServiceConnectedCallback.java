/*
 * Runnable that calls onServiceConnected on a ServiceConnection with a component name and a
 * binder. The component name is the pair's first element. The binder comes from this object's own
 * field, not from the pair.
 */
package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectedCallback implements Runnable {
    public final IBinder binder;
    public final ServiceConnection connection;
    public final SimplePair componentAndBinder;
    public final int mode;

    public ServiceConnectedCallback(ServiceConnection serviceConnection, SimplePair pair, IBinder iBinder, int i) {
        this.mode = i;
        this.connection = serviceConnection;
        this.componentAndBinder = pair;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        // Both mode branches make the same call.
        switch (this.mode) {
            case 0:
                // The pair's first element is cast without a check; any other type throws
                // ClassCastException.
                ComponentName componentName = (ComponentName) this.componentAndBinder.first;
                this.connection.onServiceConnected(componentName, this.binder);
                return;
            default:
                ComponentName componentName2 = (ComponentName) this.componentAndBinder.first;
                this.connection.onServiceConnected(componentName2, this.binder);
                return;
        }
    }
}
