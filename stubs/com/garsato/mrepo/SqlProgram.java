package com.garsato.mrepo;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for Room's framework program: binds values to Android's compiled statement.
 */
public class SqlProgram {
    public final SQLiteProgram program;

    public SqlProgram(SQLiteProgram program) {
        this.program = program;
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void close() {
        program.close();
    }
}
