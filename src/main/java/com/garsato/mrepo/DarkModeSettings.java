package com.garsato.mrepo;

/** The App settings' dark mode item: one choice per DarkMode, the saved one checked. */
public final class DarkModeSettings {
    private static final int[] LABELS = {R.string.settings_dark_follow_system, R.string.settings_dark_always_off, R.string.settings_dark_always_on};

    private DarkModeSettings() {
    }

    public static void darkModeItem(DarkMode darkMode, AlignmentLines onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1566281235);
        SettingsScreens.text(ComposeUtils.string(R.string.settings_dark_mode, composer), SettingsScreens.typography(composer).titleMedium, composer);
        for (DarkMode mode : DarkMode.values()) {
            ThemeItemKt.ThemeItem(new Item(mode, LABELS[mode.ordinal()]), darkMode, onChange, composer, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 0, darkMode, onChange));
        }
    }
}
