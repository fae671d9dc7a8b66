package com.garsato.mrepo;

import android.os.IInterface;

/**
 * Binder interface dev.garsato.mrepo.compat.stub.IInstallCallback: the log lines of a module
 * install as they come (codes 1, 2), then its outcome for the zip path (codes 3, 4).
 * InstallCallbackBinder is its stub, InstallCallbackStub its proxy.
 */
public interface InstallCallback extends IInterface {
    /**
     * May come many times before the single onSuccess or onFailure.
     */
    void onStdout(String msg);

    void onStderr(String msg);

    void onSuccess(String path);

    void onFailure(String path);
}
