package com.garsato.mrepo

// The preset schemes' colours: the app's own schemes with the preset's primary colours in place
// (the presets' own palettes aren't in the app).

private fun ColorScheme.withPrimary(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long) = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer,
    onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
    onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer,
    onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh,
    surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
)

/** AlmondBlossom's light (first) and dark (second) schemes. */
object ThemeColorPresets {
    // The light scheme is first and the dark scheme second, both over the app's own schemes.
    @JvmField val first = ThemeColors.LIGHT_COLOR_SCHEME.withPrimary(
        Colors.color(0xFF8C4A5A), Colors.color(0xFFFFFFFF), Colors.color(0xFFFFD9DF), Colors.color(0xFF3A0718))
    @JvmField val second = ThemeColors.DARK_COLOR_SCHEME.withPrimary(
        Colors.color(0xFFFFB1C1), Colors.color(0xFF551D2D), Colors.color(0xFF713343), Colors.color(0xFFFFD9DF))
}

/** PlainAuvers' light and dark schemes. */
object PlainColors {
    /**
     * LIGHT and DARK replace only the primary colours of the app's schemes.
     */
    @JvmField val LIGHT = ThemeColors.LIGHT_COLOR_SCHEME.withPrimary(
        Colors.color(0xFF3A5BA0), Colors.color(0xFFFFFFFF), Colors.color(0xFFD9E2FF), Colors.color(0xFF001944))
    @JvmField val DARK = ThemeColors.DARK_COLOR_SCHEME.withPrimary(
        Colors.color(0xFFB0C6FF), Colors.color(0xFF002D6E), Colors.color(0xFF1F4387), Colors.color(0xFFD9E2FF))
}
