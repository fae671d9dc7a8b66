/*
 * Names which caret point is meant: the cursor, selection start or selection end.
 */
package com.garsato.mrepo;

public enum CursorPosition {
    Cursor,
    SelectionStart,
    SelectionEnd
}
