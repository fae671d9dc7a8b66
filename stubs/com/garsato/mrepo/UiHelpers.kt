/*
 * Stand-ins for small Compose UI, emoji2 and markdown helpers under the names the app's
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

    /** The case that a shape key's ordinal selects. */
    @JvmStatic
    fun normalize(ordinal: Int) = ordinal

    @JvmStatic
    fun floatHash(value: Float, hash: Int, multiplier: Int) = hashFloat(value, hash, multiplier)

    /** The last field of a generated toString: the value, then the closing character. */
    @JvmStatic
    fun appendFloat(builder: StringBuilder, value: Float, end: Char) = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, end: Char) = builder.append(value).append(end).toString()

    /** Tells a menu provider of a click on its menu's item. */
    @JvmStatic
    fun restart(provider: Any?) {
        (provider as Runnable).run()
    }
}

/** Dp equality. */
object Dimension {
    /**
     * NaN never equals itself here, so two unspecified Dp values differ; Compose's Dp compares
     * them as equal.
     */
    @JvmStatic
    fun areEqual(a: Float, b: Float) = a == b
}

/** Compose's Path, and its Android form, which holds the platform path. */
interface ComposePath

class AndroidPath(@JvmField val nativePath: android.graphics.Path = android.graphics.Path()) : ComposePath {
    /** 1 is even-odd, any other value non-zero (winding). */
    fun setFillType(type: Int) {
        nativePath.fillType = if (type == 1) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
    }
}

/** The receiver of a draw transform: inset narrows the drawing area. */
interface DrawTransform {
    fun inset(left: Float, top: Float, right: Float, bottom: Float)
}

/** The recent velocities of one axis, kept for a fling. */
class VelocityHistory(@JvmField val capacity: Int) {
    @JvmField val samples = FloatArray(capacity)
}

/** The markdown theme's list-label look: stroke width and indent in pixels. */
open class LabelStyle(@JvmField val strokeWidth: Int, @JvmField val indent: Int)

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
            // Only a shift-only press is refused here; emoji2 refuses the delete when any modifier
            // is held.
            if (start < 0 || start != end || event.hasModifiers(KeyEvent.META_SHIFT_ON)) return false
            val from = if (forward) start else maxOf(start - 1, 0)
            val to = if (forward) minOf(start + 1, content.length) else start
            // Any ReplacementSpan counts here, and only the first one found is checked; emoji2
            // looks only for its EmojiSpan.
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

/** A list iterator over size positions, the current one at index (kotlin.collections' base). */
abstract class ListIteratorBase(@JvmField var index: Int, @JvmField val size: Int) : MutableListIterator<Any?> {
    override fun hasNext() = index < size
    override fun hasPrevious() = index > 0
    override fun nextIndex() = index
    override fun previousIndex() = index - 1
    override fun add(element: Any?): kotlin.Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
    override fun remove(): kotlin.Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
    override fun set(element: Any?): kotlin.Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}

/** Compose text's font weight, 1 to 1000. */
class FontWeightSpec(@JvmField val weight: Int) {
    /**
     * No range check here; Compose's FontWeight throws for a weight outside 1 to 1000.
     */
    override fun equals(other: Any?) = other is FontWeightSpec && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight(weight=$weight)"
}

/** Adjusts the font a text resolves to. */
interface FontResolveInterceptor {
    fun interceptFontWeight(fontWeightSpec: FontWeightSpec): FontWeightSpec
}

object MathUtils {
    /**
     * Throws when min exceeds max, unlike androidx's MathUtils.clamp, which does not check.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    /** The Settings screen's top bar: its title; the bar keeps still while the content scrolls. */
    @JvmStatic
    fun topBar(scrollBehavior: TopAppBarScrollBehavior, composer: Composer, changed: Int) {
        val scheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        val style = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
        val title: (Any?, Any?) -> Any? = { c, _ ->
            TextKt.Text(ComposeUtils.string(R.string.page_settings, c as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 131070)
        }
        val colors = TopAppBarColors(scheme.surface, scheme.surface, scheme.onSurface, scheme.onSurface, scheme.onSurfaceVariant)
        TopAppBarKt.TopAppBar(null, title, style, title, style, { _, _ -> null }, { _, _, _ -> null }, WindowInsetsSpec(0, 0, 0, 0), colors, 0f, scrollBehavior, composer, 0, 0, 0)
    }
}

object TextHelpers {
    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, value: Int, end: Char) = builder.append(value).append(end).toString()
}

/** Compose text's LocaleList and Locale. */
class LocaleHolder(@JvmField val locales: List<LocaleItem>)

class LocaleItem(@JvmField val locale: java.util.Locale)

object LocaleCounter {
    @JvmStatic
    fun sizeOf(holder: LocaleHolder) = holder.locales.size
}

/** The paint a text span styles. */
open class TextStyleSpan : android.text.TextPaint()

/** A command of a vector path. */
abstract class PathNode(@JvmField val kind: Int, @JvmField val isCurve: Boolean, @JvmField val isQuad: Boolean)

/** Text with its spans (AnnotatedString): the text; spans are kept as given. */
class CharSequenceSource(@JvmField val text: String, @JvmField val spans: Any?, @JvmField val mask: Int) {
    val length: Int get() = text.length

    /** Part of the text; spans are not carried over. */
    fun subSequence(start: Int, end: Int) = CharSequenceSource(text.substring(start, end), null, 0)
}

/** An edit that an input method asks of a text field's buffer. */
interface EditCommand {
    fun applyTo(editingBuffer: EditingBuffer)
}

/** A text field's buffer: its text, selection and the composing region (-1 where none). */
class EditingBuffer(text: String, selection: Int) {
    @JvmField val buffer = StringBuilder(text)
    @JvmField var selectionStart = selection
    @JvmField var selectionEnd = selection
    @JvmField var compositionStart = -1
    @JvmField var compositionEnd = -1

    /** Replaces a range; the cursor lands after the new text and the composing region ends. */
    fun replace(start: Int, end: Int, text: CharSequence) {
        val from = minOf(start, end)
        val to = maxOf(start, end)
        buffer.replace(from, to, text.toString())
        selectionStart = from + text.length
        selectionEnd = selectionStart
        compositionStart = -1
        compositionEnd = -1
    }

    fun setSelection(start: Int, end: Int) {
        selectionStart = start
        selectionEnd = end
    }
}

object RangesUtils {
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

/** A measured child that a layout places (its size in pixels and where it went). */
class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x = 0
    @JvmField var y = 0
}

/** The scope a layout places its children in. */
class PlacementScope {
    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }
    }
}

enum class LayoutDirection { Ltr, Rtl }

/** A colour filter and paint of a painter. */
class ColorFilter(@JvmField val native: android.graphics.ColorFilter?)

class PaintHandle(@JvmField val native: android.graphics.Paint = android.graphics.Paint())

/** What a draw scope draws through: its transform. */
class DrawContext(@JvmField val transform: Any?)

/** Compose's DrawScope: its size (packed floats), layout direction and draw context. */
interface DrawScope {
    fun getLayoutDirection(): LayoutDirection
    fun getSize(): Long
    fun getDrawContext(): DrawContext

    companion object {
        /** drawRect/drawCircle with the mask's defaults: no canvas here, the stand-in draws nothing. */
        @JvmStatic
        fun drawDefault(radius: Float, mask: Int, color: Long, center: Long, scope: DrawScope) = kotlin.Unit

        /** drawPath with the mask's defaults: likewise draws nothing. */
        @JvmStatic
        fun `drawPath$default`(scope: DrawScope, path: AndroidPath, brush: Brush, alpha: Float, style: StrokeStyle?, mask: Int) = kotlin.Unit
    }
}

/** Compose geometry's Size: width and height packed as two floats. */
object Size {
    @JvmStatic
    fun getWidth(size: Long) = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun getHeight(size: Long) = Float.fromBits((size and 0xffffffffL).toInt())
}

/** The platform's default font family. */
class DefaultFontFamily : BaseFontFamily() {
    override fun toString() = "FontFamily.Default"
}

/** A platform font family by name (sans-serif, monospace), with the label it prints. */
class FontFamilySpec(@JvmField val name: String, @JvmField val label: String) : BaseFontFamily() {
    override fun toString() = label
}
