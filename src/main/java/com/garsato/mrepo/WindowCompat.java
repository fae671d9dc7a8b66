/*
 * Sets whether the window's decor fits system windows by passing the flag straight through.
 */
package com.garsato.mrepo;

import android.view.Window;

public abstract class WindowCompat {
    public static void applyDecorFit(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }
}
