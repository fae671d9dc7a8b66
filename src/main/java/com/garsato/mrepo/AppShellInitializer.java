package com.garsato.mrepo;

import android.content.Context;

/**
 * Initializer of the app's main shell, registered by the libsu provider: the shell is kept as it
 * comes; whether it is root is asked of it later.
 */
public final class AppShellInitializer implements ShellInitializer {
    @Override
    public boolean a(Context context, ServiceLocator shell) {
        // Always true: nothing is run on the shell before it is handed out.
        return true;
    }
}
