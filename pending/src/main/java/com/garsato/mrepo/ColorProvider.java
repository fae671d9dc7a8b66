package com.garsato.mrepo;

/**
 * Variant 0 derives alpha from the base color's luminance and returns that base color. Any other
 * variant returns the default alpha and the content color read from composition locals.
 */
public final class ColorProvider implements IndicationTheme {
    public static final ColorProvider lumaAdaptive = new ColorProvider(0);
    public static final ColorProvider inheritedInstance = new ColorProvider(1);
    public final int variant;

    public ColorProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final AlphaSet alpha(ComposeRecorder composer) {
        AlphaSet alphaSet;
        switch (this.variant) {
            case 0:
                // Each branch wraps its reads in a group with its own fixed key. Every startGroup
                // must be paired with endGroup before returning.
                composer.startGroup(-1629816343);
                // A luminance above 0.5 counts as a light background.
                if (SwitchItem.luminance(PlatformDefaults.BASE_COLOR) > 0.5d) {
                    alphaSet = AlphaPresets.FOR_LIGHT;
                } else {
                    alphaSet = AlphaPresets.FOR_DARK;
                }
                composer.endGroup(false);
                return alphaSet;
            default:
                composer.startGroup(1285764247);
                AlphaSet defaultAlpha = MenuScreenKt.DEFAULT_ALPHA;
                composer.endGroup(false);
                return defaultAlpha;
        }
    }

    @Override
    public final long color(ComposeRecorder composer) {
        switch (this.variant) {
            case 0:
                composer.startGroup(2042140174);
                long baseColor = PlatformDefaults.BASE_COLOR;
                SwitchItem.luminance(baseColor);
                composer.endGroup(false);
                return baseColor;
            default:
                composer.startGroup(-2059468846);
                long contentColor = ((PlatformDefaults) composer.consume(ColorLocals.CONTENT_COLOR)).value;
                composer.endGroup(false);
                return contentColor;
        }
    }
}
