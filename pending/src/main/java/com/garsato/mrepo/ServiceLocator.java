package com.garsato.mrepo;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ServiceLocator implements Closeable {
    /**
     * Cached pool shared by all users. Threads are made on demand and reused.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Creation runs under the ListenerStateDefaults class lock, so two threads never run create at
     * the same time. creating is true only while create runs, and the factory is built once.
     */
    public static ServiceInstance getInstance() {
        ServiceInstance instance;
        synchronized (ListenerStateDefaults.class) {
            instance = ListenerStateDefaults.current();
            if (instance == null) {
                ListenerStateDefaults.creating = true;
                if (ListenerStateDefaults.factory == null) {
                    ListenerStateDefaults.factory = new InstanceFactory();
                }
                instance = ListenerStateDefaults.factory.create();
                ListenerStateDefaults.creating = false;
            }
        }
        return instance;
    }
}
