/*
 * Runs module management as apd shell commands through ModuleManager. disable, enable and
 * uninstall first check that an entry named by the id exists under modulesDir, and call onFailure
 * with a null second argument if it does not. Otherwise they hand the quoted command to runCommand
 * with a RootServerStarter whose third argument is 0, 2 or 1 respectively. install skips that
 * check and passes the path to runInstall.
 */
package com.garsato.mrepo;

public final class ModuleOpsImpl extends ModuleManager {
    public ModuleOpsImpl(ServiceLocator locator) {
        super(locator);
    }

    @Override
    public final void disable(String id, IModuleOpsCallback callback) {
        Intrinsics.v("id", id);
        Intrinsics.v("callback", callback);
        if (!FileHelpers.resolve(this.modulesDir, id).exists()) {
            callback.onFailure(id, null);
        } else {
            runCommand("apd module disable ".concat(shellQuote(id)), new RootServerStarter(callback, id, 0));
        }
    }

    @Override
    public final void enable(String id, IModuleOpsCallback callback) {
        Intrinsics.v("id", id);
        Intrinsics.v("callback", callback);
        if (!FileHelpers.resolve(this.modulesDir, id).exists()) {
            callback.onFailure(id, null);
        } else {
            runCommand("apd module enable ".concat(shellQuote(id)), new RootServerStarter(callback, id, 2));
        }
    }

    @Override
    public final void install(String path, InstallCallback callback) {
        Intrinsics.v("path", path);
        Intrinsics.v("callback", callback);
        runInstall("apd module install ".concat(shellQuote(path)), path, callback);
    }

    @Override
    public final void uninstall(String id, IModuleOpsCallback callback) {
        Intrinsics.v("id", id);
        Intrinsics.v("callback", callback);
        if (!FileHelpers.resolve(this.modulesDir, id).exists()) {
            callback.onFailure(id, null);
        } else {
            runCommand("apd module uninstall ".concat(shellQuote(id)), new RootServerStarter(callback, id, 1));
        }
    }

    // Wraps a value in single quotes so the shell passes it on as one literal argument.
    private static String shellQuote(String value) {
        // For example, it's becomes 'it'\''s': the quote is closed, an escaped quote is added, and
        // the quote is reopened.
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
