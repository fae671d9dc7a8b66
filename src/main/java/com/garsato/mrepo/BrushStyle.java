/*
 * Value object pairing a TextBrush with a float. getFontSize returns that float, getPackedSize
 * always returns Colors.Unspecified, and equals, hashCode and toString use both fields.
 */
package com.garsato.mrepo;

public final class BrushStyle implements TextMetrics {
   public final float alpha;
   public final TextBrush value;

   public BrushStyle(TextBrush value, float alpha) {
      this.value = value;
      this.alpha = alpha;
   }

   @Override
   public float getFontSize() {
      return this.alpha;
   }

   @Override
   public long getPackedSize() {
      return Colors.Unspecified;
   }

   @Override
   public TextBrush getBrush() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushStyle)) {
         return false;
      } else {
         BrushStyle style = (BrushStyle)other;
         if (!Intrinsics.areEqual(this.value, style.value)) {
            return false;
         } else {
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
            // Float.hashCode below, so equal objects hash alike.
            return Float.compare(this.alpha, style.alpha) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.value.hashCode();
      return result * 31 + Float.hashCode(this.alpha);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("BrushStyle(value=");
      builder.append(this.value);
      builder.append(", alpha=");
      builder.append(this.alpha);
      builder.append(')');
      return builder.toString();
   }
}
