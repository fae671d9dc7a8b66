package com.garsato.mrepo;

import android.content.Context;

/**
 * Stand-in for libsu's Utils under its obfuscated name: the app context and the cached root state
 * (b; 0 once a root shell could not be had).
 */
public final class fb0 {
    public static int b = -1;

    private fb0() {
    }

    public static Context M() {
        return AppContext.get();
    }
}
