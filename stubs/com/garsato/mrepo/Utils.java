package com.garsato.mrepo;

import android.content.Context;

/**
 * Stand-in for libsu's Utils: the app context and the cached root state (currentRootState; 0 once a
 * root shell could not be had).
 */
public final class Utils {
    public static int currentRootState = -1;

    private Utils() {
    }

    public static Context getContext() {
        return AppContext.get();
    }
}
