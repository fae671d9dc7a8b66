package com.garsato.mrepo;

import android.util.Log;

/**
 * Stand-in for libsu's Utils.err under the name the files use: logs a throwable under a tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, "", throwable);
    }
}
