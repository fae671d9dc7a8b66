/*
 * Gives access to a writable database through an OpenHelper that delegate creates lazily from
 * Initializer(14, this). getWritableDatabase forces that creation. close and
 * setWriteAheadLoggingEnabled reach the helper only while delegate.value differs from
 * ModalHelper.MODE_13; otherwise getValue is not called.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseOpenHelper implements SupportOpenHelper {
    /**
     * Holds the last requested write-ahead setting; it is stored even when the helper was not
     * reached.
     */
    public boolean writeAheadLogging;

    public final Context context;
    public final String databaseName;
    public final DbCallback callback;
    public final SyncLazy delegate;

    public DatabaseOpenHelper(
            final Context context,
            final String databaseName,
            final DbCallback callback
    ) {
        super();
        Checks.checkParameter("context", context);
        Checks.checkParameter("callback", callback);

        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;

        delegate = new SyncLazy(
                new Initializer(14, this)
        );
    }

    @Override
    public WritableDatabase getWritableDatabase() {
        // getValue runs the initializer on first use, so this call may create the helper.
        SQLiteOpenHelper sQLiteOpenHelper = (OpenHelper) delegate.getValue();
        return ((OpenHelper) sQLiteOpenHelper)
                .getDatabase(true);
    }

    @Override
    public void close() {
        // When delegate.value is still MODE_13, getValue is skipped here, so closing does not
        // create a helper.
        if (delegate.value != ModalHelper.MODE_13) {
            SQLiteOpenHelper sQLiteOpenHelper = (OpenHelper) delegate.getValue();

            sQLiteOpenHelper.close();
        }
    }

    @Override
    public void setWriteAheadLoggingEnabled(final boolean writeAheadLogging) {
        if (delegate.value != ModalHelper.MODE_13) {
            final OpenHelper openHelper = (OpenHelper)delegate.getValue();
            Checks.checkParameter("sQLiteOpenHelper", openHelper);
            openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        }
        // Kept after the guard so the request is recorded on both paths.
        this.writeAheadLogging = writeAheadLogging;
    }
}
