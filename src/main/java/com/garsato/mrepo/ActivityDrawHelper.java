/*
 * Splash helper for an Activity host that works through two listeners. resolveTheme applies the
 * activity theme and installs one hierarchy-change listener, built once in the constructor, on the
 * window's decor view. attachPreDrawListener stores a readiness condition and registers a fresh
 * pre-draw listener on the content view, replacing any earlier one.
 */
package com.garsato.mrepo;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class ActivityDrawHelper extends SplashHelperBase {

   public final SplashScreenHierarchyListener hierarchyListener;
   public ContentPreDrawListener preDrawListener;

   public ActivityDrawHelper(Activity activity) {
      super(activity);
      NullChecks.checkParameter("activity", activity);
      hierarchyListener = new SplashScreenHierarchyListener(this, activity);
   }

   @Override
   public final void attachPreDrawListener(ReadyCondition contentReadiness) {
      // Stored on the helper before the new listener is created and registered.
      readyCondition = contentReadiness;
      View decorView = ((Activity) host).findViewById(android.R.id.content);
      ViewTreeObserver observer = decorView.getViewTreeObserver();
      // Drops the previous listener so repeated calls leave one registered; the isAlive check
      // matters because removing from a dead ViewTreeObserver throws IllegalStateException.
      if (preDrawListener != null && observer.isAlive()) {
         observer.removeOnPreDrawListener(preDrawListener);
      }
      preDrawListener = new ContentPreDrawListener(this, decorView, 1);
      observer.addOnPreDrawListener(preDrawListener);
   }

   @Override
   public final void resolveTheme() {
      Activity activity = (Activity) host;
      Resources.Theme theme = activity.getTheme();
      NullChecks.checkExpressionValue("activity.theme", theme);
      applyTheme(theme, new TypedValue());
      Window window = activity.getWindow();
      // The decor view is cast to ViewGroup to accept a hierarchy listener, which throws
      // ClassCastException if it is not one.
      View view = window.getDecorView();
      ((ViewGroup) view).setOnHierarchyChangeListener(hierarchyListener);
   }
}
