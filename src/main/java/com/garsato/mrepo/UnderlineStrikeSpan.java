/*
 * Character span that sets the paint's underline and strike-through flags to the two stored
 * booleans each time text is drawn, turning either off when false.
 */
package com.garsato.mrepo;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
   public final boolean strikeThrough;
   public final boolean underline;

   public UnderlineStrikeSpan(boolean underline, boolean strikeThrough) {
      this.underline = underline;
      this.strikeThrough = strikeThrough;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      paint.setUnderlineText(this.underline);
      paint.setStrikeThruText(this.strikeThrough);
   }
}
