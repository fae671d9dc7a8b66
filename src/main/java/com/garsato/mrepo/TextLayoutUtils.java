/*
 * Static pass-through helpers for Android BoringLayout: building a layout and measuring boring
 * metrics are forwarded to TextLayoutFactory with the same arguments, and the fallback
 * line-spacing query reads the flag from the given layout.
 */
package com.garsato.mrepo;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutUtils {
   public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePadding, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
      return TextLayoutFactory.create(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePadding, fallbackLineSpacing, ellipsize, ellipsizedWidth);
   }

   /**
    * Returns whatever TextLayoutFactory.measureMetrics gives for the text, paint and direction
    * heuristic, with no extra handling.
    */
   public static final BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
      return TextLayoutFactory.measureMetrics(text, paint, heuristic);
   }

   public static final boolean isFallbackLineSpacing(BoringLayout layout) {
      return layout.isFallbackLineSpacingEnabled();
   }
}
