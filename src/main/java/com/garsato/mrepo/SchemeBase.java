package com.garsato.mrepo;

/**
 * A preset theme colour: its id (the saved themeColor) and its light and dark colour schemes.
 * Theme.appTheme looks the saved id up here; an id without a preset takes the app's own scheme.
 */
public abstract class SchemeBase {
    public final int id;
    public final ColorScheme lightColorScheme;
    public final ColorScheme darkColorScheme;

    public SchemeBase(int id, ColorScheme lightColorScheme, ColorScheme darkColorScheme) {
        this.id = id;
        this.lightColorScheme = lightColorScheme;
        this.darkColorScheme = darkColorScheme;
    }

    /** The presets the settings offer, after the app's own scheme. */
    public static SchemeBase[] presets() {
        // A new array on each call; its order is the order AppSettings lists the preset choices
        // in.
        return new SchemeBase[]{AlmondBlossomScheme.Default, PlainAuversScheme.instance};
    }

    /**
     * The first preset whose id matches wins, so two presets sharing an id leave the second
     * unreachable.
     */
    public static ColorScheme colorScheme(int id, boolean darkTheme) {
        for (SchemeBase preset : presets()) {
            if (preset.id == id) {
                return darkTheme ? preset.darkColorScheme : preset.lightColorScheme;
            }
        }
        // This fallback is what AppSettings compares against to tell whether the default choice is
        // selected.
        return darkTheme ? ThemeColors.DARK_COLOR_SCHEME : ThemeColors.LIGHT_COLOR_SCHEME;
    }
}
