/*
 * Stand-ins for what the module cards call: Material's theme accessors, text decoration, linear
 * progress indicators and the alpha modifier (no drawing here: the elements are kept), and
 * kotlinx-datetime's Instant, TimeZone and toLocalDateTime over java.time.
 */
package com.garsato.mrepo

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

object Themes {
    @JvmStatic
    fun typography(composer: Composer) = composer.consume(TypographyKt.LocalTypography) as Typography

    @JvmStatic
    fun colorScheme(composer: Composer) = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
}

class TextDecoration private constructor(@JvmField val mask: Int) {
    companion object {
        @JvmField val None = TextDecoration(0)
        @JvmField val Underline = TextDecoration(1)
        @JvmField val LineThrough = TextDecoration(2)
        // ModuleSurface's name for None (as DecorationStyle).
        @JvmField val none = None
    }
}

object FontWeight {
    /** The weight of emphasised titles (SemiBold). */
    @JvmField val emphasized = FontWeightSpec(600)
}

data class AlphaElement(val alpha: Float) : ModifierElement

object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.then(AlphaElement(alpha))
}

object ProgressIndicators {
    /** LinearProgressIndicator without progress: a bar that runs while the work goes on. */
    @JvmStatic
    fun indeterminateLinear(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier ?: ModifierCompanion.instance) { node -> node.kind = LayoutNode.IMAGE }
    }

    /** LinearProgressIndicator(progress): the bar shows the fraction progress() as its level. */
    @JvmStatic
    fun linear(progress: () -> Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        // Not clamped here, so 1.5 shows as 150%; Material clamps the progress to 0..1 first.
        val fraction = progress() as Float
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier ?: ModifierCompanion.instance) { node ->
            node.kind = LayoutNode.IMAGE
            node.view?.contentDescription = "${(fraction * 100).toInt()}%"
        }
    }
}

/** kotlinx-datetime's Instant. */
class Instant(@JvmField val value: java.time.Instant) {
    companion object {
        @JvmField val classMarker = 0
    }
}

/** kotlinx-datetime's TimeZone. */
class TimeZone(@JvmField val zoneId: ZoneId) {
    companion object {
        @JvmField val classMarker = 0
    }
}

/** kotlinx-datetime's LocalDateTime: value is the java.time one. */
class DateTimeValue(@JvmField val value: LocalDateTime)

object DateTimeKt {
    @JvmStatic
    fun toLocalDateTime(instant: Instant, zone: TimeZone) = DateTimeValue(LocalDateTime.ofInstant(instant.value, zone.zoneId))
}

/** kotlinx-datetime's LocalDate: printed as ISO (2024-05-01). */
class DateValue(@JvmField val value: LocalDate) {
    override fun toString() = value.toString()
}
