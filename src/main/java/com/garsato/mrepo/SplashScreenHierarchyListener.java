/*
 * Watches the decor view's children for the platform SplashScreenView. When one is added, it
 * computes system window insets from the splash view's root using freshly built empty insets. It
 * then clears the decor view's hierarchy listener.
 */
package com.garsato.mrepo;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final Activity activity;
    public final ActivityDrawHelper owner;

    public SplashScreenHierarchyListener(ActivityDrawHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Child views of any other type are ignored, and the listener stays installed.
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            this.owner.getClass();
            Checks.checkParameter("child", splashScreenView);
            WindowInsets windowInsetsBuild = InsetsBuilders.create().build();
            Checks.checkExpression("Builder().build()", windowInsetsBuild);
            // The rect starts at the full int range and is passed as the output argument of
            // computeSystemWindowInsets.
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (windowInsetsBuild == splashScreenView.getRootView().computeSystemWindowInsets(windowInsetsBuild, rect)) {
                rect.isEmpty();
            }
            this.owner.getClass();
            ViewGroup viewGroup = (ViewGroup) this.activity.getWindow().getDecorView();
            // Clearing the listener after the first splash view means that later child additions
            // are no longer observed.
            viewGroup.setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
