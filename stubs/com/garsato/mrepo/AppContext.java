package com.garsato.mrepo;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for libsu's and Shizuku's holders of the application context: the current
 * application, read from Android's ActivityThread as those libraries do.
 */
public final class AppContext {
    public static final Lazy<Context> context = LazyKt.lazy(AppContext::currentApplication);

    private AppContext() {
    }

    public static Context get() {
        return context.getValue();
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
