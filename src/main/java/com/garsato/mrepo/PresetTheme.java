package com.garsato.mrepo;

/** SchemeBase under the name AlmondBlossomScheme extends. */
public abstract class PresetTheme extends SchemeBase {
    /**
     * The id and both colour schemes go unchanged to SchemeBase.
     */
    public PresetTheme(int id, ColorScheme lightColorScheme, ColorScheme darkColorScheme) {
        super(id, lightColorScheme, darkColorScheme);
    }
}
