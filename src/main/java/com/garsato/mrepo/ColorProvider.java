/*
 * Supplies an indication color and an alpha set in one of two variants. Variant 0 uses a fixed
 * base color and picks light or dark alpha from that color's luminance. Any other variant reads
 * the composition's local content color and uses a default alpha set. Each branch brackets its
 * work with a matching composer group start and end.
 */
package com.garsato.mrepo;

public final class ColorProvider implements IndicationTheme {
    /**
     * Variant 0 is the luminance-based provider, and inheritedInstance is variant 1, which follows
     * the local content color.
     */
    public static final ColorProvider lumaAdaptive = new ColorProvider(0);
    public static final ColorProvider inheritedInstance = new ColorProvider(1);
    public final int variant;

    public ColorProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final AlphaSet alpha(Composer composer) {
        AlphaSet alphaSet;
        switch (this.variant) {
            case 0:
                composer.startGroup(-1629816343);
                // A luminance above half takes the light preset: 0.8 gives FOR_LIGHT, 0.3 gives
                // FOR_DARK, and exactly 0.5 gives FOR_DARK.
                if (SwitchItem.luminance(BaseColors.BASE_COLOR) > 0.5d) {
                    alphaSet = AlphaPresets.FOR_LIGHT;
                } else {
                    alphaSet = AlphaPresets.FOR_DARK;
                }
                composer.endGroup();
                return alphaSet;
            default:
                composer.startGroup(1285764247);
                AlphaSet defaultAlpha = MenuScreenKt.DEFAULT_ALPHA;
                composer.endGroup();
                return defaultAlpha;
        }
    }

    @Override
    public final long color(Composer composer) {
        switch (this.variant) {
            case 0:
                composer.startGroup(2042140174);
                long baseColor = BaseColors.BASE_COLOR;
                SwitchItem.luminance(baseColor);
                composer.endGroup();
                return baseColor;
            default:
                composer.startGroup(-2059468846);
                // Reads the current local content color from the composition and unwraps its
                // packed long value.
                long contentColor = ((BoxedColor) composer.consume(ContentColors.localContentColor)).value;
                composer.endGroup();
                return contentColor;
        }
    }
}
