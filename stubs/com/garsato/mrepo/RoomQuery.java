package com.garsato.mrepo;

/**
 * Stand-in: Room's RoomSQLiteQuery under the second name the view models use, argument count first.
 */
public final class RoomQuery extends BoundQuery {
    public RoomQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(argCount, sql);
    }
}
