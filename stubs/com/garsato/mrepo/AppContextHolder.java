package com.garsato.mrepo;

import android.content.Context;

import kotlin.Lazy;

/**
 * Stand-in for the Shizuku client's holder of the application context; the same context as
 * libsu's (AppContext).
 */
public final class AppContextHolder {
    public static final Lazy<Context> contextRef = AppContext.context;

    private AppContextHolder() {
    }
}
