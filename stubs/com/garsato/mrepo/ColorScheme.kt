/*
 * Stand-ins for Material 3's colour scheme, typography and text style, and the composition locals
 * that composables read them from. Colours are Compose's packed form: the ARGB value in the high
 * 32 bits.
 */
package com.garsato.mrepo

class ColorScheme(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long,
    @JvmField val inversePrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val secondaryContainer: Long,
    @JvmField val onSecondaryContainer: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val tertiaryContainer: Long,
    @JvmField val onTertiaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceTint: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long,
    @JvmField val outlineVariant: Long,
    @JvmField val scrim: Long,
    @JvmField val surfaceBright: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val surfaceContainerHigh: Long,
    @JvmField val surfaceContainerHighest: Long,
    @JvmField val surfaceContainerLow: Long,
    @JvmField val surfaceContainerLowest: Long,
    @JvmField val surfaceDim: Long,
)

/**
 * Of the default masks only bit 19 is read: any other parameter marked as defaulted keeps the
 * value passed in, where Material's lightColorScheme and darkColorScheme put their baseline
 * colours in; lightColorScheme's second mask is ignored.
 */
object ColorSchemes {
    /** The scheme from its 36 colours; bit 19 of mask leaves surfaceTint to follow primary. */
    @JvmStatic
    fun lightColorScheme(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long, mask: Int, unused: Int) =
        ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, if (mask and (1 shl 19) != 0) primary else surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim)

    @JvmStatic
    fun darkColorScheme(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long, mask: Int) =
        ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, if (mask and (1 shl 19) != 0) primary else surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim)
}

/**
 * toArgb takes the high 32 bits as they are, so a colour packed in another colour space is not
 * converted to sRGB as Compose's toArgb converts it.
 */
object Colors {
    /** The unspecified colour: a text or icon takes its colour from elsewhere. */
    const val Unspecified = 16L

    @JvmStatic
    fun color(argb: Long): Long = (argb and 0xffffffffL) shl 32

    /** The ARGB int of a packed colour, 0 for the unspecified one. */
    @JvmStatic
    fun toArgb(color: Long): Int = if (color == Unspecified) 0 else (color ushr 32).toInt()
}

/** A text style: colour (packed) and font size in sp (0 for the default). */
class TextStyle(@JvmField val color: Long, @JvmField val fontSize: Float) {
    /**
     * A fontSize passed to copy is dropped whatever the mask, where Compose's TextStyle.copy takes
     * any size that is specified.
     */
    companion object {
        /** copy(color, fontSize, fontWeight, ...): the stand-in keeps colour and size; a bit of mask keeps the style's own. */
        @JvmStatic
        fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long, textAlign: Any?, decoration: Any?, mask: Int) =
            TextStyle(if (mask and 1 != 0) style.color else color, style.fontSize)
    }
}

/**
 * Each style keeps only its Material 3 default size; the weights, line heights and letter spacing
 * of Material's type scale are not kept.
 */
class Typography(
    @JvmField val displayLarge: TextStyle = TextStyle(Colors.Unspecified, 57f),
    @JvmField val displayMedium: TextStyle = TextStyle(Colors.Unspecified, 45f),
    @JvmField val displaySmall: TextStyle = TextStyle(Colors.Unspecified, 36f),
    @JvmField val headlineLarge: TextStyle = TextStyle(Colors.Unspecified, 32f),
    @JvmField val headlineMedium: TextStyle = TextStyle(Colors.Unspecified, 28f),
    @JvmField val headlineSmall: TextStyle = TextStyle(Colors.Unspecified, 24f),
    @JvmField val titleLarge: TextStyle = TextStyle(Colors.Unspecified, 22f),
    @JvmField val titleMedium: TextStyle = TextStyle(Colors.Unspecified, 16f),
    @JvmField val titleSmall: TextStyle = TextStyle(Colors.Unspecified, 14f),
    @JvmField val bodyLarge: TextStyle = TextStyle(Colors.Unspecified, 16f),
    @JvmField val bodyMedium: TextStyle = TextStyle(Colors.Unspecified, 14f),
    @JvmField val bodySmall: TextStyle = TextStyle(Colors.Unspecified, 12f),
    @JvmField val labelLarge: TextStyle = TextStyle(Colors.Unspecified, 14f),
    @JvmField val labelMedium: TextStyle = TextStyle(Colors.Unspecified, 12f),
    @JvmField val labelSmall: TextStyle = TextStyle(Colors.Unspecified, 11f),
)

object TypographyKt {
    @JvmField val LocalTypography = CompositionLocal { Typography() }
}

object ColorSchemeKt {
    /** Material 3's baseline light scheme, where no theme provides one. */
    @JvmField val LocalColorScheme = CompositionLocal {
        val c = longArrayOf(
            0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFFD0BCFF, 0xFF625B71, 0xFFFFFFFF,
            0xFFE8DEF8, 0xFF1D192B, 0xFF7D5260, 0xFFFFFFFF, 0xFFFFD8E4, 0xFF31111D, 0xFFFFFBFE,
            0xFF1C1B1F, 0xFFFFFBFE, 0xFF1C1B1F, 0xFFE7E0EC, 0xFF49454F, 0xFF6750A4, 0xFF313033,
            0xFFF4EFF4, 0xFFB3261E, 0xFFFFFFFF, 0xFFF9DEDC, 0xFF410E0B, 0xFF79747E, 0xFFCAC4D0,
            0xFF000000, 0xFFFEF7FF, 0xFFF3EDF7, 0xFFECE6F0, 0xFFE6E0E9, 0xFFF7F2FA, 0xFFFFFFFF,
            0xFFDED8E1,
        ).map { Colors.color(it) }
        ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13],
            c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26],
            c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35],
        )
    }
}
