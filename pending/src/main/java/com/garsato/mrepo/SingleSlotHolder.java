package com.garsato.mrepo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one atomic slot, initially null, next to a scope made by SharedFactories.
 */
public final class SingleSlotHolder {
   public final AtomicReference slot;
   public final CoroutineScopeHolder2 scope;

   public SingleSlotHolder() {
      this.slot = new AtomicReference((Object)null);
      CoroutineScopeHolder2 holder = SharedFactories.createHolder();
      this.scope = holder;
   }
}
