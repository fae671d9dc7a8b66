package com.garsato.mrepo;

import java.util.Arrays;
import java.util.List;

/** The dark-mode choices the App settings offer, in DarkMode's order. */
public final class DarkModeOptions {
    /**
     * The list is fixed-size: adding or removing entries throws UnsupportedOperationException.
     */
    public static final List<DarkMode> values = Arrays.asList(DarkMode.values());

    private DarkModeOptions() {
    }
}
