/*
 * Stand-in for Compose UI's Modifier (the files also name it ModifierChain, UiModifier, OG and
 * ComposeModifier): a chain of elements, folded from the outside in. The elements that the views
 * show (padding, size, weight, click) are applied by ViewModifiers.
 */
package com.garsato.mrepo

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

interface Modifier {
    fun all(predicate: (Any?) -> Any?): Boolean
    fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any?
    fun then(other: Modifier): Modifier
}

/** One element of a modifier chain. */
interface ModifierElement : Modifier {
    override fun all(predicate: (Any?) -> Any?) = predicate.invoke(this) as Boolean
    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?) = operation.invoke(initial, this)
    override fun then(other: Modifier): Modifier =
        if (other === ModifierCompanion.instance) this else CombinedModifier(this, other)
}

class CombinedModifier(@JvmField val outer: Modifier, @JvmField val inner: Modifier) : Modifier {
    override fun all(predicate: (Any?) -> Any?) = outer.all(predicate) && inner.all(predicate)
    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?) = inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun then(other: Modifier): Modifier =
        if (other === ModifierCompanion.instance) this else CombinedModifier(this, other)

    override fun equals(other: Any?) = other is CombinedModifier && other.outer == outer && other.inner == inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
}

/** Padding in dp on each side; padding elements add up. */
data class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : ModifierElement

/** A size in dp (NaN where unset) or a fraction of the parent to fill (0 where unset). */
data class SizeElement(
    val width: Float = Float.NaN,
    val height: Float = Float.NaN,
    val fillWidth: Float = 0f,
    val fillHeight: Float = 0f,
) : ModifierElement

/** A share of the free space of a row or column. */
data class WeightElement(val weight: Float) : ModifierElement

/** A click action; the node's view runs it on performClick. */
class ClickableElement(@JvmField val enabled: Boolean, @JvmField val onClick: () -> Any?) : ModifierElement

object ViewModifiers {
    private fun elements(modifier: Modifier): List<Any?> {
        val out = ArrayList<Any?>()
        modifier.foldIn(null) { _, e -> out.add(e); null }
        return out
    }

    /** Padding and click action, which the view itself carries. */
    @JvmStatic
    fun apply(modifier: Modifier, view: View) {
        val density = view.resources.displayMetrics.density
        var l = 0f; var t = 0f; var r = 0f; var b = 0f
        var click: ClickableElement? = null
        for (e in elements(modifier)) {
            if (e is PaddingElement) { l += e.start; t += e.top; r += e.end; b += e.bottom }
            if (e is ClickableElement && click == null) click = e
        }
        view.setPadding((l * density).toInt(), (t * density).toInt(), (r * density).toInt(), (b * density).toInt())
        if (click != null) {
            val action = click.onClick
            view.setOnClickListener { action.invoke() }
            view.isEnabled = click.enabled
        } else if (view.hasOnClickListeners()) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    /** Size, fill and weight, which the parent's layout params carry; spacing goes before. */
    @JvmStatic
    fun layoutParams(modifier: Modifier, view: View, parent: ViewGroup, spacing: Float, policy: MeasurePolicy?) {
        val density = view.resources.displayMetrics.density
        var w = ViewGroup.LayoutParams.WRAP_CONTENT
        var h = ViewGroup.LayoutParams.WRAP_CONTENT
        var weight = 0f
        for (e in elements(modifier)) {
            // A later size element overrides an earlier one here. In Compose the outer, earlier
            // size constrains those after it, so size(100.dp).size(50.dp) is 100dp.
            if (e is SizeElement) {
                if (!e.width.isNaN()) w = (e.width * density).toInt()
                if (!e.height.isNaN()) h = (e.height * density).toInt()
                // Any fraction above zero fills the whole parent here, while Compose's
                // fillMaxWidth(0.5f) takes half.
                if (e.fillWidth > 0) w = ViewGroup.LayoutParams.MATCH_PARENT
                if (e.fillHeight > 0) h = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (e is WeightElement) weight = e.weight
        }
        val params = if (parent is LinearLayout) {
            LinearLayout.LayoutParams(w, h, weight).also {
                val gap = (spacing * density).toInt()
                if (parent.orientation == LinearLayout.HORIZONTAL) it.leftMargin = gap else it.topMargin = gap
            }
        } else {
            FrameLayout.LayoutParams(w, h)
        }
        view.layoutParams = params
    }
}

/** background(color, shape): the colour is recorded; the views here draw no backgrounds. */
data class BackgroundElement(val color: Long, val shape: OutlineShape) : ModifierElement
