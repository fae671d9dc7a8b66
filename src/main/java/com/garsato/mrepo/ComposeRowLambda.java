/*
 * Holds the arguments for one SwitchItem.render call so it can be passed around as a two-argument
 * composable lambda; invoking it renders the switch row with the stored state and toggle callback.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeRowLambda extends Lambda implements Function2 {
   public final boolean enabled;
   public final Function0 onToggle;
   public final int titleResId;
   public final int flags;

   public ComposeRowLambda(boolean enabled, Function0 onToggle, int titleResId, int flags) {
      super(2);
      this.enabled = enabled;
      this.onToggle = onToggle;
      this.titleResId = titleResId;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      SwitchItem.render(this.enabled, this.onToggle, (Composer)composer, this.titleResId | 1, this.flags);
      return Unit.INSTANCE;
   }
}
