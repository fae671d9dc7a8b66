package com.garsato.mrepo;

/**
 * Captures every argument of one xS.c call so that call can be replayed later with a given
 * composer.
 */
public final class ComposableContentWrapper implements jt {
   public final boolean enabled;
   public final et onClick;
   public final OG modifier;
   public final boolean selected;
   public final nY shape;
   public final IN colors;
   public final II elevation;
   public final jt border;
   public final kt content;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableContentWrapper(boolean enabled, et onClick, OG modifier, boolean selected, nY shape, IN colors, II elevation, jt border, kt content, int changedFlags, int defaultFlags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.selected = selected;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The incoming int is unboxed but not used. Only the composer and the captured values reach
    * xS.c.
    */
   @Override
   public final Object l(Object o, Object o1) {
      og composer = (og)o;
      ((Integer)o1).intValue();
      et onClick = this.onClick;
      Ey.v("$onClick", onClick);
      kt content = this.content;
      Ey.v("$content", content);
      // Bit 0 is always set before AS.B is called. For example, changedFlags 6 becomes 7, and 7
      // stays 7.
      int flags = AS.B(this.changedFlags | 1);
      xS.c(this.enabled, onClick, this.modifier, this.selected, this.shape, this.colors, this.elevation, this.border, content, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
