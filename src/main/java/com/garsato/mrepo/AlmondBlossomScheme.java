/*
 * A preset theme built from an int and two color schemes passed to PresetTheme, with one shared
 * Default instance made from the first and second preset schemes.
 */
package com.garsato.mrepo;

public final class AlmondBlossomScheme extends PresetTheme {
    public static final AlmondBlossomScheme Default = new AlmondBlossomScheme(4, ThemeColorPresets.first, ThemeColorPresets.second);

    public AlmondBlossomScheme(int i, ColorScheme themeColor, ColorScheme themeColor2) {
        super(i, themeColor, themeColor2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances compare equal whatever their constructor arguments, and the fixed hash
        // code keeps hashCode consistent with that equality.
        return (obj instanceof AlmondBlossomScheme) && true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -930281717;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AlmondBlossom";
    }
}
