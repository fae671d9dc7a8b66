/*
 * Stand-ins for the Compose text attributes that ParagraphStyle2 holds: line height style, text
 * indent and text motion (kept as given; Android's views lay the text out), the int-valued
 * attributes' equality and names, the hash steps of a generated hashCode, and the merge of two
 * paragraph styles.
 */
package com.garsato.mrepo

class LineHeightStyle

class TextIndent

class TextMotion

/** An int-valued text attribute (TextAlign, TextDirection, Hyphens, LineBreak); MIN_VALUE is unspecified. */
open class TextAttribute(private val name: String) {
    fun isEqual(a: Int, b: Int) = a == b

    /**
     * Gives TextAlign(3) and the like, where Compose names each value (Left, for instance).
     */
    fun toString(value: Int) = if (value == UNSPECIFIED) "Unspecified" else "$name($value)"

    companion object {
        const val UNSPECIFIED = Int.MIN_VALUE
    }
}

object TextAlign : TextAttribute("TextAlign")

object TextDirection : TextAttribute("TextDirection")

object Hyphens : TextAttribute("Hyphens")

object LineBreak : TextAttribute("LineBreak")

object HashSteps {
    @JvmStatic
    fun hashInt(value: Int, hash: Int, multiplier: Int) = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hashLong(value: Long, hash: Int, multiplier: Int) = (hash + value.hashCode()) * multiplier
}

object ParagraphStyleKt {
    /** A text unit of a type other than 0 is specified (TextUnit.UNSPECIFIED has type 0). */
    private fun specified(unit: Long) = TextUnit.getType(unit) != 0L

    /** Each attribute of the other style where it is specified, else this style's. */
    @JvmStatic
    fun fastMerge(
        style: ParagraphStyle2, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?,
        platformStyle: ParagraphStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion?,
    ) = ParagraphStyle2(
        if (textAlign != TextAttribute.UNSPECIFIED) textAlign else style.textAlign,
        if (textDirection != TextAttribute.UNSPECIFIED) textDirection else style.textDirection,
        if (specified(lineHeight)) lineHeight else style.lineHeight,
        textIndent ?: style.textIndent,
        platformStyle ?: style.platformStyle,
        lineHeightStyle ?: style.lineHeightStyle,
        if (lineBreak != TextAttribute.UNSPECIFIED) lineBreak else style.lineBreak,
        if (hyphens != TextAttribute.UNSPECIFIED) hyphens else style.hyphens,
        textMotion ?: style.textMotion,
    )
}

object TextUnitStrings {
    /** A text unit as Compose writes it: 12.0.sp, 1.5.em or Unspecified. */
    @JvmStatic
    fun toString(unit: Long): String = when (TextUnit.getType(unit)) {
        0x100000000L -> "${TextUnit.getValue(unit)}.sp"
        0x200000000L -> "${TextUnit.getValue(unit)}.em"
        else -> "Unspecified"
    }
}
