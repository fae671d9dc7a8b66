package com.garsato.mrepo;

import android.database.Cursor;
import com.garsato.mrepo.database.AppDatabase;

/**
 * Stand-in for Room's DBUtil.query: runs a bound query on the app's database.
 */
public final class QueryRunner {
    private QueryRunner() {
    }

    public static Cursor query(AppDatabase database, BoundQuery query) {
        return database.getOpenHelper().getWritableDatabase().query(query.sql, query.args);
    }
}
