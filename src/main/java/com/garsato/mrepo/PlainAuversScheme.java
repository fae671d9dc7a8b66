/*
 * A singleton color scheme named PlainAuvers, built with 5 and the light and dark PlainColors
 * sets. Every PlainAuversScheme equals every other, they all share one constant hash, and each
 * prints as PlainAuvers.
 */
package com.garsato.mrepo;

public final class PlainAuversScheme extends SchemeBase {
    public static final PlainAuversScheme instance = new PlainAuversScheme(5, PlainColors.LIGHT, PlainColors.DARK);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof PlainAuversScheme) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1374097273;
    }

    @Override
    public final String toString() {
        return "PlainAuvers";
    }

    public PlainAuversScheme(int i, ColorScheme lightColors, ColorScheme darkColors) {
        super(i, lightColors, darkColors);
    }
}
