package com.garsato.mrepo;

import android.content.Context;

/**
 * Stand-in for libsu's Shell.Initializer: run on each new shell before it is handed out; false
 * rejects the shell.
 */
public interface ShellInitializer {
    boolean a(Context context, ServiceLocator shell);
}
