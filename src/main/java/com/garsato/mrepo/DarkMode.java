package com.garsato.mrepo;

/**
 * When the app's theme is dark.
 */
public enum DarkMode {
    /**
     * The ordinals index DarkModeSettings.LABELS, so a new or reordered constant needs a matching
     * label.
     */
    FOLLOW_SYSTEM,
    ALWAYS_OFF,
    ALWAYS_ON
}
