/*
 * Keeps the owning AccessibilityHelper's enabledServices list current as accessibility is switched
 * on or off. On enable it queries the manager again, and on disable it stores Theme.EMPTY.
 */
package com.garsato.mrepo;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityHelper owner;

    public AccessibilityStateListener(AccessibilityHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityHelper helper = this.owner;
        // The mask -1 sets every feedback-type bit, so services of all feedback types are listed.
        helper.enabledServices = enabled ? helper.manager.getEnabledAccessibilityServiceList(-1) : Theme.EMPTY;
    }
}
