/*
 * Static wrapper returning a view's unique drawing id from View.getUniqueDrawingId.
 */
package com.garsato.mrepo;

import android.view.View;

public abstract class ViewDrawingIds {

   public static final long getUniqueDrawingId(View inspectionComposable) {
      return inspectionComposable.getUniqueDrawingId();
   }
}
