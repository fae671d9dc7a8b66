/*
 * Function2 adapter that renders Composables.content with its captured enabled, start, end and
 * mode values when invoked with a composer.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

public final class CompositionCallback implements Function2 {

   public final int mode;
   public final boolean enabled;
   public final long start;
   public final long end;
   public final int flags;

   public CompositionCallback(boolean enabled, long start, long end, int flags, int mode) {
      this.enabled = enabled;
      this.start = start;
      this.end = end;
      this.flags = flags;
      this.mode = mode;
   }

   @Override
public final Object invoke(Object composer, Object check) {
      Composer composerValue = (Composer) composer;
      ((Integer) check).intValue();
      // Bit 0 is ORed into the captured flags before ChangedFlags.update; the second argument is
      // unboxed, throwing if it is not an Integer, but its value is not used.
      int changed = ChangedFlags.update(flags | 1);
      Composables.content(enabled, start, end, composerValue, changed, mode);
      return Unit.INSTANCE;
   }
}
