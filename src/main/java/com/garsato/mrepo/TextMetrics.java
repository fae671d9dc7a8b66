/*
 * Exposes a brush, a font size and a size packed into a long.
 */
package com.garsato.mrepo;

public interface TextMetrics {
   TextBrush getBrush();

   float getFontSize();

   long getPackedSize();
}
