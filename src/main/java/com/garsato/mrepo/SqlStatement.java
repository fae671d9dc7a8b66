/*
 * Wraps a compiled SQLiteStatement: insert returns the new row id, or -1 on error, and update
 * returns the number of rows changed.
 */
package com.garsato.mrepo;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement extends SqlProgram implements WritableStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long insert() {
        return this.statement.executeInsert();
    }

    public final int update() {
        return this.statement.executeUpdateDelete();
    }
}
