package com.garsato.mrepo;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the library class ThemeDefaults touches before it reads its default style, so that
 * this class is initialized first. Nothing reads the map's entries; it holds none.
 */
public final class StyleMaps {
    public static final Map defaults = Collections.emptyMap();

    private StyleMaps() {
    }
}
