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
     * on each preferences value). The libsu and Shizuku providers join here once SharedCallbacks
     * and ShizukuProfileInstaller are in the build; FIRST_SETUP picks none.
     */
    public static void init(ReloadState workingMode) {
        Intrinsics.checkNotNullParameter("workingMode", workingMode);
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
