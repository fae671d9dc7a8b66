package com.garsato.mrepo;

public abstract class ProtoRegistry {
   public static final ComposableSlot DEFAULT_SLOT;

   static {
      DefaultSlot instance = DefaultSlot.INSTANCE;
      MenuScreenKt.checkArity(3, instance);
      DEFAULT_SLOT = instance;
   }
}
