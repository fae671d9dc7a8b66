/*
 * Composes the dark mode setting: a title, then a row whose content (ComposeLambda2 of kind 0) is
 * built from darkMode and onChange. The restart group lets the item be recomposed on its own.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/** The App settings' dark mode item: a row of one chip per DarkMode, the saved one selected. */
public final class DarkModeSettings {
    /**
     * One label per DarkMode, in declaration order, read by ordinal in DarkModeItemContent.
     */
    static final int[] LABELS = {R.string.settings_dark_follow_system, R.string.settings_dark_always_off, R.string.settings_dark_always_on};

    private DarkModeSettings() {
    }

    public static void darkModeItem(DarkMode darkMode, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1566281235);
        SettingsScreens.text(ComposeUtils.string(R.string.settings_dark_mode, composer), SettingsScreens.typography(composer).titleMedium, composer);
        ComposableContent.alignedContent(null, null, null, false, null, null, null, true, new ComposeLambda2(darkMode, 0, onChange), composer, 0, 0);
        // endRestartGroup gives null when nothing in the group can trigger a recomposition.
        // Otherwise the scope is told how to call this item again with the same values and flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 0, darkMode, onChange));
        }
    }
}
