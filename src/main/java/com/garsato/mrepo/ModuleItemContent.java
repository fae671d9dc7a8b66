/*
 * Renders the trailing part of a module row as a composable lambda with a row-scope receiver. In
 * each non-skipped pass, a known online version adds the version control and a 12-unit spacer,
 * followed by the module buttons wired to the view model's current action.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.VersionItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ModuleItemContent implements Function3 {
   public final boolean enabled;
   public final MutableState expanded;
   public final LocalModule module;
   public final State viewModelState;
   public final VersionItem version;

   public ModuleItemContent(VersionItem version, LocalModule module, boolean enabled, MutableState expanded, State viewModelState) {
      this.version = version;
      this.module = module;
      this.enabled = enabled;
      this.expanded = expanded;
      this.viewModelState = viewModelState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      RowScopeInstance itemScope = (RowScopeInstance)scope;
      Composer composerImpl = (Composer)composer;
      int flags = ((Number)changed).intValue();
      ParameterChecks.checkParameter("$this$ModuleItem", itemScope);
      // Skips the body when the masked change flags equal 16 and the composer reports it may skip;
      // otherwise everything below is emitted.
      if ((flags & 81) == 16 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startReplaceGroup(495271118);
         Object remembered;
         if (this.version != null) {
            boolean hasUpdate;
            // An update is flagged only for a strictly newer code: online 5 against installed 4
            // gives true, 4 against 4 gives false.
            if (this.version.versionCode > this.module.versionCode) {
               hasUpdate = true;
            } else {
               hasUpdate = false;
            }

            composerImpl.startReplaceGroup(495275647);
            remembered = composerImpl.rememberedValue();
            if (remembered == ComposerCompanion.Empty) {
               // Case 7 sets the expanded state to TRUE; storing it as a remembered value creates
               // the callback once for this slot instead of on every recomposition.
               remembered = new BooleanStateSetter(this.expanded, 7);
               composerImpl.updateRememberedValue(remembered);
            }

            composerImpl.endReplaceableGroup(false);
            ModuleSwitch.versionItem(hasUpdate, (Function0)remembered, composerImpl, 48);
            Layouts.Spacer(composerImpl, androidx.compose.foundation.layout.SizeKt.width(ModifierCompanion.instance, 12));
         }

         composerImpl.endReplaceableGroup(false);
         remembered = ((ModulesViewModel.ModuleOps)this.viewModelState.getValue()).action;
         ModuleSwitch.moduleButtons(this.module, this.enabled, (Function0)remembered, composerImpl, 8);
      }

      return Unit.INSTANCE;
   }
}
