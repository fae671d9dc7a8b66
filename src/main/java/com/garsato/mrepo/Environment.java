package com.garsato.mrepo;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * The root environment of the app: the root provider that the working mode picked (libsu or
 * Shizuku), and the module manager that its root service serves once bound.
 */
public final class Environment {
    public static final Environment INSTANCE = new Environment();
    private static RootServiceController provider;
    private static IModuleManager moduleManager;
    // The modes of the providers' shared classes that no other role of theirs switches on.
    private static final int LIBSU_MODE = 25;
    private static final int SHIZUKU_TYPE = 0;
    private static RootServiceController libSu;
    private static RootServiceController shizuku;

    private static final UserServiceConnection connection = new UserServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            moduleManager = ModuleManagerProxy.asInterface(service);
            GlobalFlows.state.setValue(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            moduleManager = null;
            GlobalFlows.state.setValue(false);
        }
    };

    private Environment() {
    }

    /** Switches to the provider of the working mode and binds its root service. */
    public static synchronized void init(RootServiceController rootProvider) {
        Intrinsics.checkNotNullParameter("rootProvider", rootProvider);
        if (provider == rootProvider) {
            return;
        }
        if (provider != null) {
            provider.unbind(connection);
            moduleManager = null;
            GlobalFlows.state.setValue(false);
        }
        provider = rootProvider;
        if (rootProvider.isSupported()) {
            rootProvider.bind(connection);
        }
    }

    /**
     * Switches to the provider of the saved working mode (MainActivity's PreferencesEffect runs it
     * on each preferences value): libsu for MODE_ROOT, Shizuku for MODE_SHIZUKU, none before the
     * first setup. Each mode keeps one provider, so an unchanged mode doesn't bind again.
     */
    public static void init(ReloadState workingMode) {
        Intrinsics.checkNotNullParameter("workingMode", workingMode);
        switch (workingMode) {
            case MODE_ROOT:
                init(libSuProvider());
                break;
            case MODE_SHIZUKU:
                init(shizukuProvider());
                break;
            default:
                clear();
                break;
        }
    }

    // The libsu provider registers the main shell's builder when made, which libsu allows only
    // before the main shell exists: it is made once, on the first switch to root mode.
    private static synchronized RootServiceController libSuProvider() {
        if (libSu == null) {
            libSu = new SharedCallbacks(LIBSU_MODE);
        }
        return libSu;
    }

    private static synchronized RootServiceController shizukuProvider() {
        if (shizuku == null) {
            shizuku = new ShizukuProfileInstaller(SHIZUKU_TYPE);
        }
        return shizuku;
    }

    private static synchronized void clear() {
        if (provider != null) {
            provider.unbind(connection);
            provider = null;
            moduleManager = null;
            GlobalFlows.state.setValue(false);
        }
    }

    public static boolean isSupported() {
        RootServiceController current = provider;
        return current != null && current.isSupported();
    }

    /** The provider's name for the root access row, null before a working mode is set. */
    public static String getProviderName() {
        RootServiceController current = provider;
        return current != null ? current.getName() : null;
    }

    /** The root service's module manager, null until it is bound. */
    public static IModuleManager getModuleManager() {
        return moduleManager;
    }
}
