package com.garsato.mrepo;

import android.view.ViewParent;

public final class ViewParentGetterRef extends FunctionReference implements gt {
   /**
    * Shared instance referring to ViewParent.getParent with arity 1. n returns the parent, which
    * can be null.
    */
   public static final ViewParentGetterRef INSTANCE = new ViewParentGetterRef(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

   @Override
   public final Object n(Object view) {
      return ((ViewParent)view).getParent();
   }

   public ViewParentGetterRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
