package com.garsato.mrepo;

import android.os.IInterface;

import java.util.ArrayList;

/**
 * Binder interface dev.garsato.mrepo.compat.stub.IModuleManager, served by the root service:
 * codes 1 to 5 answer in the reply, 6 to 9 answer through their callback.
 * ModuleManagerStub is its stub, ModuleManagerProxy its proxy.
 */
public interface IModuleManager extends IInterface {
    String getVersion();

    int getVersionCode();

    /**
     * A raw list; callers cast its elements themselves.
     */
    ArrayList getModules();

    LocalModule getModuleById(String id);

    LocalModule getModuleByName(String name);

    /**
     * The outcome comes later through the callback, not as a return value, and likewise for
     * disable and uninstall.
     */
    void enable(String id, IModuleOpsCallback callback);

    void disable(String id, IModuleOpsCallback callback);

    void uninstall(String id, IModuleOpsCallback callback);

    /**
     * path is a file path the root service reads, not a content Uri.
     */
    void install(String path, InstallCallback callback);
}
