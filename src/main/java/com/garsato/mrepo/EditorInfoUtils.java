/*
 * Sets an EditorInfo's initial surrounding text to the whole sequence, which is treated as
 * starting at offset 0 of the editor text.
 */
package com.garsato.mrepo;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
