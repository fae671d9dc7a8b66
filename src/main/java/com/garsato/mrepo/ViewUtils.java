/*
 * Static helper returning a view's id from View.getUniqueDrawingId.
 */
package com.garsato.mrepo;

import android.view.View;

public abstract class ViewUtils {
    public static final long getDrawingId(View view) {
        return view.getUniqueDrawingId();
    }
}
