package com.garsato.mrepo;

/**
 * Stand-in for libsu's MainShell.setCached under its obfuscated name; hands on to
 * ListenerStateDefaults, which holds the main shell.
 */
public final class bF {
    private bF() {
    }

    public static void J(ServiceLocator shell) {
        ListenerStateDefaults.cached = shell;
    }
}
