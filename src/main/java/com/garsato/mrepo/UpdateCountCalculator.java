/*
 * A no-argument function over a ModuleViewModel with three behaviors picked by variant. Variant 0
 * returns the VersionItem of the first pair in events. Variant 1 counts the entries whose
 * versionCode is above the installed module's. Any other value returns 2 or 3, depending on
 * hasValidLinks.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.VersionItem;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.ListIterator;

public final class UpdateCountCalculator implements Function0 {
   public final int variant;
   public final ModuleViewModel viewModel;

   public UpdateCountCalculator(ModuleViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            ModuleViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullParameter("", viewModel);
            // An empty events list gives a null entry and therefore a null result.
            Pair entry = (Pair)CollectionUtils.firstOrNull(viewModel.events);
            return entry != null ? (VersionItem)entry.getSecond() : null;
         }
         case 1: {
            ModuleViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullParameter("", viewModel);
            StateList versions = viewModel.events;
            boolean isCollection = versions instanceof Collection;
            int count = 0;
            // An empty list skips the loop and returns 0.
            if (!isCollection || !versions.isEmpty()) {
               ListIterator iterator = versions.listIterator();
               count = 0;
               // counts the versions newer than the installed one
               while (true) {
                  StateListIterator stateIterator = (StateListIterator)iterator;
                  if (!stateIterator.hasNext()) {
                     break;
                  }

                  int versionCode = ((VersionItem)((Pair)stateIterator.next()).getSecond()).versionCode;
                  int installedVersionCode;
                  // The installed code is read again for every entry. It is used only while
                  // isLoading is true and the stored module's author equals the viewed module's
                  // author.
                  if ((Boolean)viewModel.isLoading.getValue()) {
                     MutableStateHolder updateStatus = viewModel.updateStatus;
                     LocalModule state = (LocalModule)updateStatus.getValue();
                     boolean sameModule;
                     if (state != null) {
                        String author = viewModel.getModule().author;
                        sameModule = Intrinsics.areEqual(state.author, author);
                     } else {
                        sameModule = false;
                     }

                     if (sameModule) {
                        LocalModule current = (LocalModule)updateStatus.getValue();
                        Intrinsics.checkNotNull(current);
                        installedVersionCode = current.versionCode;
                     } else {
                        // MAX_VALUE makes versionCode > installedVersionCode false, so no entry is
                        // counted in these cases.
                        installedVersionCode = Integer.MAX_VALUE;
                     }
                  } else {
                     installedVersionCode = Integer.MAX_VALUE;
                  }

                  // For example, an installed code of 30 and entries 31, 32 and 30 give a count of
                  // 2. The check throws only if the count wraps past Integer.MAX_VALUE.
                  if (versionCode > installedVersionCode && ++count < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            }

            return count;
         }
         default:
            // Returns 2 when hasValidLinks is true, and 3 otherwise.
            return this.viewModel.hasValidLinks() ? 2 : 3;
      }
   }
}
