/*
 * Maps localModules cursor rows to LocalModuleEntity objects for LocalDao: call runs the bound
 * query, builds one entity per row by column name, and returns either the list or only its first
 * element, depending on queryType.
 */
package com.garsato.mrepo;

import android.database.Cursor;
import com.garsato.mrepo.database.entity.LocalModuleEntity;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a query of localModules, as RepoQueryCallable does for the online tables: type 0 returns
 * every row, any other type the first row or null.
 */
public final class LocalQueryCallable implements Callable {
    public final int queryType;
    public final LocalDao dao;
    public final BoundQuery query;

    public LocalQueryCallable(LocalDao dao, BoundQuery query, int type) {
        this.queryType = type;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = QueryRunner.query(dao.database, query);
        try {
            // The cursor's count presizes the list so it need not grow as rows are added.
            ArrayList<LocalModuleEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are found by name, so the SELECT may return them in any order; a missing
                // column makes the lookup throw.
                list.add(new LocalModuleEntity(
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "version")),
                        cursor.getInt(CursorColumns.getColumnIndexOrThrow(cursor, "versionCode")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "author")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "state")),
                        cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "updateJson")),
                        cursor.getLong(CursorColumns.getColumnIndexOrThrow(cursor, "lastUpdated"))));
                // A single-row query stops after the first entity, so a type 1 call reads at most
                // one row even without a LIMIT.
                if (queryType != 0) {
                    break;
                }
            }
            if (queryType != 0) {
                // With no rows the list is empty, so a single-row query returns null rather than
                // throwing.
                return list.isEmpty() ? null : list.get(0);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
