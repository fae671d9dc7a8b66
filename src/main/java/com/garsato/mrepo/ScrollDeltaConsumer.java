/*
 * A nested-scroll hook that moves a top bar's height offset after children scroll, but only while
 * a check returns true. It never claims any scroll and always returns 0.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;

public final class ScrollDeltaConsumer implements NestedScrollConnection {
   public final SimplePair state;

   public ScrollDeltaConsumer(SimplePair state) {
      this.state = state;
   }

   @Override
   public final long onPostScroll(long consumed, long available, int source) {
      SimplePair state = this.state;
      if (!(Boolean)((Function0)state.second).invoke()) {
         return 0L;
      }

      float consumedY = Offset.getY(consumed);
      TopBarState topBar = (TopBarState)state.first;
      if (consumedY == 0.0F && Offset.getY(available) > 0.0F) {
         topBar.heightOffset.setFloatValue(0.0F);
      } else {
         float offset = topBar.heightOffset.getFloatValue();
         // Adds the consumed vertical delta without clamping; for example, an offset of -20 and a
         // consumed value of -15 give -35.
         float newOffset = Offset.getY(consumed) + offset;
         topBar.heightOffset.setFloatValue(newOffset);
      }

      return 0L;
   }
}
