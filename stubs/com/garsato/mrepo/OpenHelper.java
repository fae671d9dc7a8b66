package com.garsato.mrepo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Room's framework open helper: Android's SQLiteOpenHelper that hands its steps to
 * the callback and gives the database wrapped.
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final DbCallback callback;

    public OpenHelper(Context context, String name, DbCallback callback) {
        super(context, name, null, callback.version);
        this.callback = callback;
    }

    public WritableDatabase getDatabase(boolean writable) {
        return new WritableDatabase(writable ? getWritableDatabase() : getReadableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new WritableDatabase(db));
    }

    /**
     * Downgrades and onConfigure are not handed to the callback, unlike Room's helper, so a
     * downgrade gets SQLiteOpenHelper's own exception.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new WritableDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new WritableDatabase(db));
    }
}
