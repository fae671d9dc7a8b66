package com.garsato.mrepo;

import java.util.Map;

/**
 * Holds only the default style, assigned once during class initialization.
 */
public abstract class ThemeDefaults {
    public static final MappingLambda defaultStyle;

    static {
        // Touches StyleMaps so it is initialized first.
        Map defaults = StyleMaps.defaults;
        defaultStyle = MappingLambda.defaultSpring;
    }
}
