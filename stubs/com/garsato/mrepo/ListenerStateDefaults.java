package com.garsato.mrepo;

/**
 * Stand-in for libsu's MainShell under the name the files use: the main shell, its builder, and
 * whether it is being created. Accessed under this class's lock.
 */
public final class ListenerStateDefaults {
    public static ServiceLocator cached;
    public static RootShellProvider factory;
    public static boolean creating;

    private ListenerStateDefaults() {
    }

    /** Sets the main shell (libsu's MainShell.setCached). */
    public static void setCached(ServiceLocator shell) {
        ListenerStateDefaults.cached = shell;
    }

    /** The main shell while it is alive, else null. */
    public static ServiceLocator current() {
        ServiceLocator shell = cached;
        if (shell instanceof ShellImpl && !((ShellImpl) shell).isAlive()) {
            cached = null;
            return null;
        }
        return shell;
    }

    // A state flow's null value as its compare-and-set takes it: kotlinx's MutableStateFlow takes
    // null itself, so no marker stands for it.
    public static final EmptyListenerState EMPTY = null;
}
