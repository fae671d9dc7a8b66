package com.garsato.mrepo;

import com.garsato.mrepo.database.AppDatabase;

/**
 * A DAO: it reaches its tables through the app's database.
 */
public class DatabaseHolder {
    public final AppDatabase database;

    public DatabaseHolder(AppDatabase database) {
        this.database = database;
    }

    protected final WritableDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    // Runs one write with its values bound in order (String, Number or Boolean).
    protected final long write(String sql, Object... values) {
        SqlStatement statement = db().compileStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                if (value instanceof String) {
                    statement.bindString(i + 1, (String) value);
                } else if (value instanceof Boolean) {
                    statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    statement.bindDouble(i + 1, ((Number) value).doubleValue());
                } else {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                }
            }
            return sql.startsWith("INSERT") ? statement.insert() : statement.update();
        } finally {
            statement.close();
        }
    }

    protected static BoundQuery query(String sql, String... args) {
        BoundQuery query = BoundQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        return query;
    }
}
