/*
 * Static helpers that create a WindowInsets.Builder from existing insets and set its mandatory
 * system-gesture and tappable-element insets. The setters change the builder in place and return
 * nothing.
 */
package com.garsato.mrepo;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper {
   public static WindowInsets.Builder builderFrom(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }

   public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }

}
