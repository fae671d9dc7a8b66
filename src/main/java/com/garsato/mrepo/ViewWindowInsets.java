/*
 * Static helpers that forward to View's window-inset methods: requesting a new inset pass,
 * applying insets to the view itself, or dispatching them through its hierarchy.
 */
package com.garsato.mrepo;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewWindowInsets {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
