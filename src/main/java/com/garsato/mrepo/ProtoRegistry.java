/*
 * Shares one three-argument function, DefaultSlot.INSTANCE, which is passed through
 * MenuScreenKt.checkArity with 3 when the class loads.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function3;

public abstract class ProtoRegistry {
   public static final Function3 DEFAULT_SLOT;

   static {
      DefaultSlot instance = DefaultSlot.INSTANCE;
      MenuScreenKt.checkArity(3, instance);
      DEFAULT_SLOT = instance;
   }
}
