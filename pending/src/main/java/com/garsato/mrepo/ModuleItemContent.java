package com.garsato.mrepo;

import com.garsato.mrepo.model.online.VersionItem;

public final class ModuleItemContent implements ComposableSlot {
   public final boolean enabled;
   public final MutableState expanded;
   public final ModuleState module;
   public final ViewModelHolder viewModelState;
   public final VersionItem version;

   public ModuleItemContent(VersionItem version, ModuleState module, boolean enabled, MutableState expanded, ViewModelHolder viewModelState) {
      this.version = version;
      this.module = module;
      this.enabled = enabled;
      this.expanded = expanded;
      this.viewModelState = viewModelState;
   }

   /**
    * Module item body: an update row when a remote version exists, then the action buttons.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      ItemScope itemScope = (ItemScope)scope;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      int flags = ((Number)changed).intValue();
      ParameterChecks.checkParameter("$this$ModuleItem", itemScope);
      // Masked flags equal to 16 mean nothing changed; when skipping is allowed the body is
      // skipped.
      if ((flags & 81) == 16 && composerImpl.A()) {
         composerImpl.P();
      } else {
         composerImpl.V(495271118);
         Object remembered;
         if (this.version != null) {
            boolean hasUpdate;
            // Only a strictly higher remote version code counts as an update; equal codes do not.
            if (this.version.versionCode > this.module.versionCode) {
               hasUpdate = true;
            } else {
               hasUpdate = false;
            }

            composerImpl.V(495275647);
            // The setter is remembered once, so the same callback instance is kept across
            // recompositions.
            remembered = composerImpl.K();
            if (remembered == ComposeEmpty.value) {
               // Case 7 sets expanded to true.
               remembered = new BooleanStateSetter(this.expanded, 7);
               composerImpl.f0(remembered);
            }

            composerImpl.r(false);
            ModuleSwitch.versionItem(hasUpdate, (Function0)remembered, composerImpl, 48);
            LayoutSpacer.space(composerImpl, androidx.compose.foundation.layout.d.o(ModifierCompanion.instance, 12));
         }

         // Closes the group opened before the version check, whether or not the version branch
         // ran.
         composerImpl.r(false);
         // The action is read from the current state on every composition.
         remembered = ((SettingsState)this.viewModelState.getValue()).action;
         ModuleSwitch.moduleButtons(this.module, this.enabled, (Function0)remembered, composerImpl, 8);
      }

      return Unit.a;
   }
}
