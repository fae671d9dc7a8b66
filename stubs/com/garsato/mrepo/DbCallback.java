package com.garsato.mrepo;

/**
 * Stand-in for Room's SupportSQLiteOpenHelper.Callback: the schema's version and its steps.
 */
public abstract class DbCallback {
    public final int version;

    public DbCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(WritableDatabase db);

    public void onOpen(WritableDatabase db) {
    }

    /**
     * There is no onDowngrade here; the real Callback's default throws when the version goes down.
     */
    public abstract void onUpgrade(WritableDatabase db, int oldVersion, int newVersion);
}
