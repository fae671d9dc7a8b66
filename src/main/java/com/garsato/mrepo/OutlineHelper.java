/*
 * Sets an Outline's shape from a ComposePath. Only an AndroidPath is accepted, and its native path
 * goes to Outline.setPath. Any other path type throws UnsupportedOperationException.
 */
package com.garsato.mrepo;

import android.graphics.Outline;

public final class OutlineHelper {
    public static final OutlineHelper instance = new OutlineHelper();

    public final void applyPath(Outline outline, ComposePath composePath) {
        if (composePath instanceof AndroidPath) {
            outline.setPath(((AndroidPath) composePath).nativePath);
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}
