/*
 * Builds saved-state bundles for SavedStateHandle objects kept in a lazily created
 * SavedStateHandlesVM. restoreState merges any earlier bundle with what the registry returns for
 * the SavedStateHandlesProvider key and sets isDirty. a() then copies that stored state, adds each
 * handle's non-empty bundle under its key, and clears isDirty.
 */
package com.garsato.mrepo;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SavedStateHandlesSaver implements SavedStateProvider {
   public final Lazy handles;
   public Bundle savedState;
   public final SavedStateRegistry registry;
   /**
    * True between restoreState and the next a(); while it is true, restoreState does nothing.
    */
   public boolean isDirty;

   public SavedStateHandlesSaver(SavedStateRegistry registry, ViewModelStoreOwner viewModelStoreOwner) {
      Intrinsics.checkNotNullParameter("savedStateRegistry", registry);
      Intrinsics.checkNotNullParameter("viewModelStoreOwner", viewModelStoreOwner);
      this.registry = registry;
      this.handles = LazyKt.lazy(new HandlesFactory(3, viewModelStoreOwner));
   }

   @Override
   public final Bundle a() {
      Bundle state = new Bundle();
      Bundle saved = this.savedState;
      if(saved != null) {
         state.putAll(saved);
      }

      // Reading handles.getValue() creates the holder on first use.
      for(Map.Entry entry : (Set<Map.Entry>)((SavedStateHandlesVM)this.handles.getValue()).handles.entrySet()) {
         String key = (String)entry.getKey();
    	  Bundle savedState = ((SavedStateHandle)entry.getValue()).savedStateProvider.a();
         // Handles that return Bundle.EMPTY are skipped. A handle's bundle overwrites a stored
         // entry with the same key because it is put after putAll.
         if(!Intrinsics.areEqual(savedState, Bundle.EMPTY)) {
            state.putBundle(key, savedState);
         }
      }

      this.isDirty = false;
      return state;
   }

   public final void restoreState() {
      if(!this.isDirty) {
         Bundle restored = this.registry.a("androidx.lifecycle.internal.SavedStateHandlesProvider");
         Bundle state = new Bundle();
         Bundle saved = this.savedState;
         if(saved != null) {
            state.putAll(saved);
         }

         // Registry entries are put after the earlier bundle, so on a duplicate key the registry's
         // value wins.
         if(restored != null) {
            state.putAll(restored);
         }

         this.savedState = state;
         this.isDirty = true;
         // makes sure the lazily created handles holder exists
         SavedStateHandlesVM holder = (SavedStateHandlesVM)this.handles.getValue();
      }
   }
}
