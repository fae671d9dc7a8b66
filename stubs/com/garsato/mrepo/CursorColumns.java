/*
 * Finds a column by its exact name only, unlike Room, which also tries the backtick-quoted name.
 */
package com.garsato.mrepo;

import android.database.Cursor;

/**
 * Stand-in for Room's CursorUtil.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
