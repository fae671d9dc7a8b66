package com.garsato.mrepo;

import timber.log.Timber;

/**
 * Stand-in for Timber's static tree (Timber.Forest) under the names the files use: tree.error(t)
 * logs through the planted trees.
 */
public final class AppLog {
    public static final AppLog tree = new AppLog();

    private AppLog() {
    }

    public void error(Throwable t) {
        Timber.Forest.e(t);
    }
}
