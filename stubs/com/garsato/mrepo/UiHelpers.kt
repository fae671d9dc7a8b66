/*
 * Stand-ins for small Compose UI, emoji2 and markdown helpers under the names the first commit's
 * files call.
 */
package com.garsato.mrepo

import android.graphics.Paint
import android.text.Editable
import android.text.Selection
import android.text.style.ReplacementSpan
import android.view.KeyEvent

/** Hash and equality steps of Compose's value classes. */
object ComposeRestarter {
    /** One step of a generated hashCode: adds the float's hash, then multiplies. */
    @JvmStatic
    fun hashFloat(value: Float, hash: Int, multiplier: Int) = (hash + value.hashCode()) * multiplier
}

/** Dp equality. */
object Dimension {
    @JvmStatic
    fun areEqual(a: Float, b: Float) = a == b
}

/** Compose's Path, and its Android form, which holds the platform path. */
interface ComposePath

class AndroidPath(@JvmField val nativePath: android.graphics.Path = android.graphics.Path()) : ComposePath

/** The receiver of a draw transform (inset, translate). */
interface DrawTransform

/** The recent velocities of one axis, kept for a fling. */
class VelocityHistory(@JvmField val capacity: Int) {
    @JvmField val samples = FloatArray(capacity)
}

/** The markdown theme's list-label look: stroke width and indent in pixels. */
class LabelStyle(@JvmField val strokeWidth: Int, @JvmField val indent: Int)

object PaintDefaults {
    @JvmField val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG)
}

/** emoji2's key state for the delete-key listener. */
class KeyState(@JvmField val flags: Int)

/** emoji2's key handling: a delete next to an emoji span removes the whole span. */
class KeyConfig(@JvmField val flags: Int) {
    companion object {
        @JvmStatic
        fun handleDelete(content: Editable, event: KeyEvent, forward: Boolean): Boolean {
            val start = Selection.getSelectionStart(content)
            val end = Selection.getSelectionEnd(content)
            if (start < 0 || start != end || event.hasModifiers(KeyEvent.META_SHIFT_ON)) return false
            val from = if (forward) start else maxOf(start - 1, 0)
            val to = if (forward) minOf(start + 1, content.length) else start
            val span = content.getSpans(from, to, ReplacementSpan::class.java).firstOrNull() ?: return false
            val spanStart = content.getSpanStart(span)
            val spanEnd = content.getSpanEnd(span)
            if (forward && spanStart != start || !forward && spanEnd != start) return false
            content.delete(spanStart, spanEnd)
            return true
        }
    }
}

/** emoji2's helper that reads a package's signatures. */
abstract class BaseResolver(@JvmField val variant: Int) {
    @Throws(android.content.pm.PackageManager.NameNotFoundException::class)
    abstract fun getSignatures(pm: android.content.pm.PackageManager, packageName: String): Array<android.content.pm.Signature>?
}

/** A long-to-long mapping of two inputs. */
abstract class LongMapper(@JvmField val first: MapperInput?, @JvmField val second: MapperInput?, @JvmField val flags: Int) {
    abstract fun apply(value: Long): Long
}

class MapperInput

/** Receiver of a load result (emoji2's init callback). */
interface ObserverBase

class ResultState

/** A measured layout's result: its size, alignment lines and the placing of its children. */
interface MeasureResult {
    fun placeChildren()
    fun getAlignmentLines(): Map<*, *>
    fun getHeight(): Int
    fun getWidth(): Int
}

/** One measured page of a pager. */
class MeasuredPage

object EmptyMapHolder {
    @JvmField val instance: Map<Any?, Any?> = emptyMap()
}

/** A composition-scope observer's callbacks (RecomposeScopeObserver). */
interface ScopeObserver {
    fun onStart()
    fun onSkip()
    fun onRestart()
}

interface ScopeTarget {
    fun cancel()
}

/** A flag that an action clears. */
class ToggleState {
    @JvmField var active = false
}

/** Maps a view's coordinates to the screen (a 4x4 matrix). */
interface ScrollTransformer {
    fun mapToScreen(view: android.view.View, matrix: FloatArray)
}

/** A modifier node, and the draw node's scope. */
interface BaseNode

interface RenderScope

/** Compose's TextUnit: the unit type (sp, em) in the high 32 bits, the float value in the low. */
class TextUnitType(@JvmField val type: Long) {
    companion object {
        @JvmStatic
        fun isEqual(a: Long, b: Long) = a == b
    }
}

object TextUnit {
    @JvmField val TYPES = arrayOf(TextUnitType(0L), TextUnitType(0x100000000L), TextUnitType(0x200000000L))
    @JvmField val UNSPECIFIED = TextUnits.create(Float.NaN, 0L)

    @JvmStatic
    fun getType(value: Long) = value and 0xff00000000L

    @JvmStatic
    fun getValue(value: Long) = Float.fromBits((value and 0xffffffffL).toInt())
}

object TextUnits {
    @JvmStatic
    fun create(value: Float, type: Long) = type or (value.toRawBits().toLong() and 0xffffffffL)
}
