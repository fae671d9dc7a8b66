package com.garsato.mrepo;

/**
 * Stand-in for Room's SupportSQLiteOpenHelper under the name DatabaseOpenHelper implements.
 */
public interface SupportOpenHelper {
    WritableDatabase getWritableDatabase();

    void close();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
