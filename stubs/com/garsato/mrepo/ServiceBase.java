package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for libsu's RootService.bind/unbind and the manager behind them. libsu starts the
 * service in a root process; here the service class named by the intent is created in this
 * process, bound once, and its binder is handed to each connection on the main thread, as libsu
 * does.
 */
public final class ServiceBase implements FileWatcherHost {
    static final ServiceBase INSTANCE = new ServiceBase();
    private final Map<ComponentName, IBinder> binders = new HashMap<>();
    private final List<ServiceBindConfig> bindings = new ArrayList<>();
    private final Executor mainExecutor = new Handler(Looper.getMainLooper())::post;

    private ServiceBase() {
    }

    public static void bindService(Intent intent, ServiceConnection connection) {
        INSTANCE.bind(intent, connection);
    }

    public static void unbindService(Intent intent, ServiceConnection connection) {
        INSTANCE.unbind(intent, connection);
    }

    private synchronized void bind(Intent intent, ServiceConnection connection) {
        ComponentName component = intent.getComponent();
        IBinder binder = binders.get(component);
        if (binder == null) {
            binder = create(component).onBind(intent);
            binders.put(component, binder);
        }
        ServiceBindConfig config = new ServiceBindConfig(this, intent, mainExecutor, connection);
        bindings.add(config);
        config.executor.execute(new ServiceConnectedCallback(connection, new SimplePair(component, binder), binder, 0));
    }

    private synchronized void unbind(Intent intent, ServiceConnection connection) {
        ComponentName component = intent.getComponent();
        boolean bound = false;
        for (Iterator<ServiceBindConfig> it = bindings.iterator(); it.hasNext(); ) {
            ServiceBindConfig config = it.next();
            if (config.connection == connection && config.intent.getComponent().equals(component)) {
                it.remove();
            } else if (config.intent.getComponent().equals(component)) {
                bound = true;
            }
        }
        // the service goes away with its last binding, as a bound service does
        if (!bound) {
            binders.remove(component);
        }
    }

    private static RootService create(ComponentName component) {
        try {
            Constructor<?> constructor = Class.forName(component.getClassName()).getDeclaredConstructor();
            constructor.setAccessible(true);
            RootService service = (RootService) constructor.newInstance();
            Context context = AppContext.get();
            service.attach(context);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No root service " + component, e);
        }
    }
}
