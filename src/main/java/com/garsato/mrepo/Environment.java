package com.garsato.mrepo;

import android.content.ComponentName;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The root environment of the app: the root provider that the working mode picked (libsu or
 * Shizuku), and the module manager that its root service serves once bound.
 */
public final class Environment {
    public static final Environment INSTANCE = new Environment();
    private static RootServiceController provider;
    // Whether provider's root service was bound: one that wasn't has nothing to unbind.
    private static boolean bound;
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
            // moduleManager is set first, so a collector that sees true finds the manager.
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

    /**
     * Switches to the provider of the working mode, asks it for root access off the main thread
     * (libsu gets its root shell, Shizuku asks for its permission) and, once granted, binds its
     * root service on the main thread.
     */
    public static synchronized void init(RootServiceController rootProvider) {
        Intrinsics.checkNotNullParameter("rootProvider", rootProvider);
        // The same provider again keeps its binding, and nothing is unbound or asked again.
        if (provider == rootProvider) {
            return;
        }
        // The old provider is unbound before the new one is stored, because unbind works on
        // provider.
        unbind();
        provider = rootProvider;
        ServiceLocator.EXECUTOR.execute(() -> {
            Object granted;
            try {
                // Only the executor thread blocks while the provider asks; the main thread is
                // given just the bind.
                granted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> rootProvider.awaitResult(continuation));
            } catch (InterruptedException | IllegalStateException e) {
                // IllegalStateException: Shizuku's, while no Shizuku server has handed its binder over.
                granted = false;
            }
            // A false, null or failed result binds nothing, and the provider stays chosen but
            // unbound.
            if (Boolean.TRUE.equals(granted)) {
                new Handler(Looper.getMainLooper()).post(() -> bind(rootProvider));
            }
        });
    }

    // Binds only the provider still chosen: another mode may have been chosen while this one asked.
    private static synchronized void bind(RootServiceController rootProvider) {
        if (provider == rootProvider && !bound) {
            rootProvider.bind(connection);
            bound = true;
        }
    }

    private static void unbind() {
        if (bound) {
            // This also clears the manager and turns the flow false, so nothing keeps the old
            // provider's manager.
            provider.unbind(connection);
            bound = false;
            moduleManager = null;
            GlobalFlows.state.setValue(false);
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
                // Any mode but MODE_ROOT and MODE_SHIZUKU unbinds and leaves no provider.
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
        unbind();
        provider = null;
    }

    public static boolean isSupported() {
        // provider is read once into a local, so the null check and the call use the same
        // provider.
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
