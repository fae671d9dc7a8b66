/*
 * Pairs an atomic slot that starts empty with a coroutine Mutex obtained from
 * SharedFactories.createHolder, both fixed for the holder's life.
 */
package com.garsato.mrepo;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.sync.Mutex;

public final class SingleSlotHolder {
   public final AtomicReference slot;
   public final Mutex scope;

   public SingleSlotHolder() {
      this.slot = new AtomicReference((Object)null);
      Mutex holder = SharedFactories.createHolder();
      this.scope = holder;
   }
}
