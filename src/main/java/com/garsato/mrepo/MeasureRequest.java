/*
 * Immutable holder for a width, a height and a Function1, stored exactly as given.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

public final class MeasureRequest {
   public final int height;
   public final Function1 measurable;
   public final int width;

   public MeasureRequest(int width, int height, Function1 measurable) {
      this.width = width;
      this.height = height;
      this.measurable = measurable;
   }
}
