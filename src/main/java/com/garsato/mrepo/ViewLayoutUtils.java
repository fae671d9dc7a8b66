/*
 * A static wrapper around View.isInLayout that reports whether the view is currently inside a
 * layout pass.
 */
package com.garsato.mrepo;

import android.view.View;

public abstract class ViewLayoutUtils {
    public static boolean isInLayout(View view) {
        return view.isInLayout();
    }
}
