package com.garsato.mrepo;

/**
 * Stand-in for Room's SupportSQLiteStatement: the two ways to run a write.
 */
public interface WritableStatement {
    long insert();

    int update();
}
