/*
 * Stand-ins for the markdown renderer's configuration, render props and spans under the names
 * the copied span factory uses. Each span is the plain Android span that shows the same style.
 */
package com.garsato.mrepo

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.MetricAffectingSpan
import android.text.style.QuoteSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.view.View

/** The renderer's theme: list label look, block margin (indent), code and link colours. */
class MarkdownThemeSpec(
    strokeWidth: Int,
    indent: Int,
    @JvmField val codeBackgroundColor: Int,
    @JvmField val linkColor: Int,
    @JvmField val headingSizes: FloatArray = floatArrayOf(2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f),
) : LabelStyle(strokeWidth, indent)

/** Opens a link's destination. */
interface LinkHandler {
    fun resolve(view: View, link: String)
}

/** The renderer's configuration: its theme and link resolver. */
class MarkdownConfig(@JvmField val theme: Any?, @JvmField val linkResolver: Any?)

/** The props that the visitor sets while rendering a node. */
class PropsStore {
    private val values = HashMap<Prop, Any?>()

    fun set(prop: Prop, value: Any?) {
        values[prop] = value
    }

    fun get(prop: Prop) = values[prop]
}

class Prop(@JvmField val name: String) {
    fun require(store: PropsStore): Any = store.get(this) ?: throw NullPointerException(name)
}

object CorePropKeys {
    @JvmField val headingLevel = Prop("heading-level")
    @JvmField val linkDestination = Prop("link-destination")
    @JvmField val listItemType = Prop("list-item-type")
    @JvmField val bulletLevel = Prop("bullet-list-item-level")
    @JvmField val orderedNumber = Prop("ordered-list-item-number")
}

enum class ListItemKind { BULLET, ORDERED }

/** Block quote (kind 0) or thematic break (kind 1). */
class ThemedBlockSpan(@JvmField val theme: MarkdownThemeSpec, @JvmField val kind: Int) : QuoteSpan()

class InlineCodeSpan(@JvmField val theme: MarkdownThemeSpec) : TypefaceSpan("monospace") {
    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.bgColor = theme.codeBackgroundColor
    }
}

class CodeBlockStyleSpan(@JvmField val kind: Int, @JvmField val theme: MarkdownThemeSpec) : TypefaceSpan("monospace")

/** Emphasis (0, italic) or strong emphasis (1, bold). */
class EmphasisStyleSpan(@JvmField val kind: Int) : StyleSpan(if (kind == 0) Typeface.ITALIC else Typeface.BOLD)

/** A heading: bold, scaled by its level. */
class HeadingStyleSpan(@JvmField val theme: MarkdownThemeSpec, @JvmField val level: Int) : MetricAffectingSpan() {
    private fun apply(paint: TextPaint) {
        paint.textSize = paint.textSize * theme.headingSizes[(level - 1).coerceIn(0, 5)]
        paint.isFakeBoldText = true
    }

    override fun updateMeasureState(paint: TextPaint) = apply(paint)
    override fun updateDrawState(paint: TextPaint) = apply(paint)
}

class LinkStyleSpan(@JvmField val theme: MarkdownThemeSpec, url: String, @JvmField val handler: LinkHandler?) : URLSpan(url) {
    override fun onClick(widget: View) {
        if (handler != null) handler.resolve(widget, url) else super.onClick(widget)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        if (theme.linkColor != 0) paint.color = theme.linkColor
    }
}

class BulletItemSpan(@JvmField val theme: MarkdownThemeSpec, @JvmField val level: Int) : BulletSpan(theme.indent)
