/*
 * Refreshes the owner's enabledServices list whenever touch exploration is switched on or off.
 */
package com.garsato.mrepo;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener
  implements AccessibilityManager.TouchExplorationStateChangeListener {

   public final AccessibilityStateTracker owner;

   @Override
public final void onTouchExplorationStateChanged(boolean enabled) {
      AccessibilityStateTracker inspectionComposable = owner;
      // The enabled flag is ignored; -1 is FEEDBACK_ALL_MASK, so services of every feedback type
      // are listed.
      inspectionComposable.enabledServices = inspectionComposable.accessibilityManager.getEnabledAccessibilityServiceList(-1);
   }

   public TouchExplorationListener(AccessibilityStateTracker inspectionComposable) {
      this.owner = inspectionComposable;
   }
}
