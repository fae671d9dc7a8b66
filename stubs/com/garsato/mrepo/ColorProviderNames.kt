/*
 * Stand-ins for Material's ripple theme parts that ColorProvider implements and reads: the theme
 * (a ripple's alpha set and colour), the alpha sets for light and dark backgrounds, and the base
 * colour the luminance-adaptive variant starts from. Nothing draws a ripple here.
 */
package com.garsato.mrepo

/** A ripple theme: the alphas of its states and its colour, read in composition. */
interface IndicationTheme {
    fun alpha(composer: Composer): AlphaSet
    fun color(composer: Composer): Long
}

/** A ripple's alpha when dragged, focused, hovered and pressed. */
class AlphaSet(
    @JvmField val draggedAlpha: Float, @JvmField val focusedAlpha: Float,
    @JvmField val hoveredAlpha: Float, @JvmField val pressedAlpha: Float
)

/** The alphas for content on a light and on a dark background. */
object AlphaPresets {
    @JvmField val FOR_LIGHT = AlphaSet(0.16f, 0.24f, 0.08f, 0.24f)
    @JvmField val FOR_DARK = AlphaSet(0.08f, 0.12f, 0.04f, 0.1f)
}

object BaseColors {
    /** Black, packed as Colors.color packs it. */
    @JvmField val BASE_COLOR = Colors.color(0xff000000L)
}
