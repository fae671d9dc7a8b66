/*
 * A no-argument callback whose job depends on variant, with first, second and third cast to the
 * types that branch needs. Variant 0 reports whether a list is scrolling up. It compares a
 * remembered first-visible index and offset with the current ones, then remembers the current pair
 * for the next call. Variant 1 hands setMenu a copy of a ModulesMenu rebuilt with a new sort
 * option, and every other value does the same for a ModuleListOptions.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
   /**
    * 0 selects the scroll check, 1 the ModulesMenu copy, and any other value the ModuleListOptions
    * copy.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   /**
    * If these objects don't have the types the variant expects, invoke fails with a
    * ClassCastException.
    */
   public final Object third;

   public ActionCallback(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            FontFamilyHolder listState = (FontFamilyHolder)this.first;
            Intrinsics.checkNotNullParameter("$this_isScrollingUp", listState);
            IntState previousIndex = (IntState)this.second;
            Intrinsics.checkNotNullParameter("$previousIndex$delegate", previousIndex);
            IntState previousScrollOffset = (IntState)this.third;
            Intrinsics.checkNotNullParameter("$previousScrollOffset$delegate", previousScrollOffset);
            // compares the remembered position with the current one to tell the scroll direction
            boolean scrollingUp = previousIndex.getIntValue() != listState.getFirstVisibleItemIndex()
                  ? previousIndex.getIntValue() > listState.getFirstVisibleItemIndex()
                  : previousScrollOffset.getIntValue() >= listState.getFirstVisibleItemScrollOffset();
            // The position is saved after the comparison so the next call measures from here. For
            // example, a remembered index of 5 and a current index of 3 give true. Equal indexes
            // with offsets 40 then 20 also give true, because an offset that has not grown counts
            // as up.
            previousIndex.setIntValue(listState.getFirstVisibleItemIndex());
            previousScrollOffset.setIntValue(listState.getFirstVisibleItemScrollOffset());
            return scrollingUp;
         }
         case 1: {
            Function1 setMenu = (Function1)this.first;
            Intrinsics.checkNotNullParameter("$setMenu", setMenu);
            ModulesMenu menu = (ModulesMenu)this.second;
            Intrinsics.checkNotNullParameter("", menu);
            SortOption option = (SortOption)this.third;
            Intrinsics.checkNotNullParameter("$option", option);
            setMenu.invoke(MenuCopies.copy(menu, option, false, false, false, 14));
            return Unit.INSTANCE;
         }
         default: {
            Function1 setMenu = (Function1)this.first;
            Intrinsics.checkNotNullParameter("$setMenu", setMenu);
            ModuleListOptions menu = (ModuleListOptions)this.second;
            Intrinsics.checkNotNullParameter("", menu);
            SortOption option = (SortOption)this.third;
            Intrinsics.checkNotNullParameter("$option", option);
            setMenu.invoke(MenuCopies.copy(menu, option, false, false, false, false, false, false, 126));
            return Unit.INSTANCE;
         }
      }
   }
}
