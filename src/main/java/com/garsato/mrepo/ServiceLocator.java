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
    public static ServiceLocator getInstance() {
        ServiceLocator instance;
        synchronized (ListenerStateDefaults.class) {
            instance = ListenerStateDefaults.current();
            if (instance == null) {
                ListenerStateDefaults.creating = true;
                if (ListenerStateDefaults.factory == null) {
                    ListenerStateDefaults.factory = new RootShellProvider();
                }
                instance = ListenerStateDefaults.factory.getShell();
                ListenerStateDefaults.creating = false;
            }
        }
        return instance;
    }

    /** True when the shell runs as root. */
    public abstract boolean isRoot();

    /**
     * Runs one command in this shell and waits for it. Each output line goes to the given
     * consumer as it comes (null: kept in the result only).
     */
    public abstract ShellResult exec(String command, java.util.function.Consumer<String> stdout, java.util.function.Consumer<String> stderr);
}
