package com.garsato.mrepo;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ViewParentGetterRef extends FunctionReference implements Function1 {
   /**
    * Shared instance referring to ViewParent.getParent with arity 1. invoke returns the parent, which
    * can be null.
    */
   public static final ViewParentGetterRef INSTANCE = new ViewParentGetterRef(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

   @Override
   public final Object invoke(Object view) {
      return ((ViewParent)view).getParent();
   }

   public ViewParentGetterRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
