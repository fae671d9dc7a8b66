package com.garsato.mrepo;

/**
 * Stand-in for Room's RoomSQLiteQuery: SQL and the values bound to its parameters, as text.
 */
public class BoundQuery {
    public final String sql;
    public final String[] args;

    public BoundQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static BoundQuery acquire(String sql, int argCount) {
        return new BoundQuery(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Does nothing here; Room's release puts the query back into a shared pool that acquire draws
     * from.
     */
    public void release() {
    }
}
