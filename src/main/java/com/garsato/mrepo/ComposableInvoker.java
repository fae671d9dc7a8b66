/*
 * A two-argument function that replays a composable call with captured arguments. invoke receives
 * a Composer and a changed value, ignores that value's number, and calls one of two
 * ComposableContent functions. The constructor's type argument selects the function, and the
 * captured Object fields are cast to the parameter types it expects. Both branches return
 * Unit.INSTANCE.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The fields hold every argument of the replayed call; changed and changedRepeat are the two flag
 * words passed last.
 */
public final class ComposableInvoker extends Lambda implements Function2 {
   public final Object $content;
   public final boolean $enabled;
   public final Modifier $interactionSource;
   public final InteractionHandle $interaction;
   public final Object $selected;
   public final FontFamilyHolder $state;
   public final Function1 $style;
   public final TextStyleHolder $this_LinearProgressIndicator;
   public final int $type;
   public final boolean $verticalArrangement;
   public final int changed;
   public final int changedRepeat;

   public ComposableInvoker(Modifier modifier, FontFamilyHolder state, InteractionHandle interaction, boolean enabled, Object selected, Object content, TextStyleHolder textStyle, boolean verticalArrangement, Function1 style, int changed, int changedRepeat, int type) {
      // Arity 2 matches the Function2 interface.
      super(2);
      this.$type = type;
      this.$interactionSource = modifier;
      this.$state = state;
      this.$interaction = interaction;
      this.$enabled = enabled;
      this.$selected = selected;
      this.$content = content;
      this.$this_LinearProgressIndicator = textStyle;
      this.$verticalArrangement = verticalArrangement;
      this.$style = style;
      this.changed = changed;
      this.changedRepeat = changedRepeat;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int flags;
      // Type 0 calls sizedContent with selected as a HeightSpec and content as a WidthSpec. Any
      // other value calls alignedContent with ComposableSpec and AlignmentHorizontal, so captured
      // values of the wrong kind make the casts throw ClassCastException.
      switch(this.$type) {
      case 0:
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // The incoming changed number is dropped. Instead, the captured changed flags get bit 0
         // set and pass through updateChangedFlags, while changedRepeat is forwarded as captured.
         flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         ComposableContent.sizedContent(this.$interactionSource, this.$state, this.$interaction, this.$enabled, (HeightSpec)this.$selected, (WidthSpec)this.$content, this.$this_LinearProgressIndicator, this.$verticalArrangement, this.$style, composer, flags, this.changedRepeat);
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         ComposableContent.alignedContent(this.$interactionSource, this.$state, this.$interaction, this.$enabled, (ComposableSpec)this.$selected, (AlignmentHorizontal)this.$content, this.$this_LinearProgressIndicator, this.$verticalArrangement, this.$style, composer, flags, this.changedRepeat);
         return Unit.INSTANCE;
      }
   }
}
