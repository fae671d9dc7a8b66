/*
 * Stores one argument set for xS.c and replays that call with the Composer it receives, returning
 * Unit.INSTANCE.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentWrapper implements Function2 {
   public final boolean enabled;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean selected;
   public final nY shape;
   public final InteractionHandle colors;
   public final InteractionSource elevation;
   public final Function2 border;
   public final Function3 content;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableContentWrapper(boolean enabled, Function0 onClick, Modifier modifier, boolean selected, nY shape, InteractionHandle colors, InteractionSource elevation, Function2 border, Function3 content, int changedFlags, int defaultFlags) {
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

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Integer)o1).intValue();
      // A null onClick or content fails here, before any call is made.
      Intrinsics.checkNotNullParameter("$onClick", onClick);
      Intrinsics.checkNotNullParameter("$content", content);
      // Only changedFlags gets bit 1 and goes through updateChangedFlags. defaultFlags is passed
      // unchanged, unlike BoxedContentLambda, which updates both masks.
      int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      xS.c(this.enabled, onClick, this.modifier, this.selected, this.shape, this.colors, this.elevation, this.border, content, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
