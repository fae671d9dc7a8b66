package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the lazy initializers the files make by kind; 14 opens DatabaseOpenHelper's helper
 * with the write-ahead flag it recorded.
 */
public final class Initializer implements Function0 {
    public final int kind;
    public final Object owner;

    public Initializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Only kind 14 is built here; any other kind throws.
        if (kind != 14) {
            throw new IllegalStateException("No initializer of kind " + kind);
        }
        DatabaseOpenHelper helper = (DatabaseOpenHelper) owner;
        OpenHelper openHelper = new OpenHelper(helper.context, helper.databaseName, helper.callback);
        openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLogging);
        return openHelper;
    }
}
