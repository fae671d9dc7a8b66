/*
 * Stand-ins for the library roles that SharedCallbacks also fills, under the names it uses:
 * Compose's arrangement, text word/character ranges, composition-local value reading, Material 3's
 * divider defaults and the restart lambdas of its composables, the float converter, the
 * "debug.layout" reflection cache, and Retrofit's default call adapter factory. Only the members
 * SharedCallbacks calls or implements.
 */
package com.garsato.mrepo

import java.text.BreakIterator
import java.util.concurrent.Executor
import java.util.function.Supplier

/** A callback of a fixed index (the sized callbacks SharedCallbacks keeps as constants). */
class IndexedCallback(@JvmField val index: Int)

/** The defaults that SharedCallbacks(26) builds: an initializer and a spec of two values. */
class DefaultInitializer

class SpecHolder {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var flags = 0
}

/** The two default values of that spec, each a value of its own. */
object SpecDefaults {
    @JvmField val PRIMARY = Any()
    @JvmField val SECONDARY = Any()
}

/** android.os.SystemProperties and its getBoolean, looked up once by reflection. */
object ReflectionCache {
    @JvmField var systemPropertiesClass: Class<*>? = null
    @JvmField var getBooleanMethod: java.lang.reflect.Method? = null
}

/** Reads a composition local's value from where it is held. */
interface ContextValueReader {
    fun resolve(context: ResolveContext): Any?
}

class ResolveContext(@JvmField val source: Supplier<*>)

/** Arrangement.Vertical: places children of the given sizes in the total size. */
interface VerticalArrangement {
    fun arrange(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray)
}

object ArrangementHelpers {
    /** Packs the children from the start (top or left), reversed when asked. */
    @JvmStatic
    fun placeLeft(sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
        var current = 0
        for (i in sizes.indices) {
            val index = if (reverseInput) sizes.size - 1 - i else i
            outPositions[index] = current
            current += sizes[index]
        }
    }

    /** Packs the children against the end (bottom or right) of totalSize. */
    @JvmStatic
    fun placeRight(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
        var current = totalSize - sizes.sum()
        for (i in sizes.indices) {
            val index = if (reverseInput) sizes.size - 1 - i else i
            outPositions[index] = current
            current += sizes[index]
        }
    }
}

/** The range of text a selection grows to around an offset, packed as start and end. */
interface TextBoundaryResolver {
    fun rangeAt(holder: LayoutHolder, index: Int): Long
}

/** A selectable text's layout, as the selection reads it. */
class LayoutHolder(@JvmField val layoutResult: Any?)

/** A laid-out text: its input, and the word around an offset. */
class TextLayout(@JvmField val input: TextLayoutInput) {
    fun wordBoundary(index: Int): Long {
        val text = input.annotated.text
        val words = BreakIterator.getWordInstance()
        words.setText(text)
        val offset = index.coerceIn(0, text.length)
        val start = if (words.isBoundary(offset)) offset else words.preceding(offset)
        var end = words.following(offset)
        if (end == BreakIterator.DONE) end = text.length
        return TextRanges.pack(maxOf(start, 0), end)
    }

    /** The paragraphs the text is laid out in (MultiParagraph), and the layout's size (width high, height low). */
    @JvmField var multiParagraph: MultiParagraph = MultiParagraph(emptyList())
    @JvmField var size: Long = 0L

    /** The cursor before offset. */
    fun getCursorRect(offset: Int): Rect = multiParagraph.cursorRect(offset)

    /** The direction of the run at offset. */
    fun getBidiRunDirection(offset: Int): ResolvedDirection = multiParagraph.direction(offset)
}

object TextBoundaries {
    /** The character boundary before index (0 at the start). */
    @JvmStatic
    fun precedingBreak(index: Int, text: String): Int {
        val chars = BreakIterator.getCharacterInstance()
        chars.setText(text)
        val before = chars.preceding(index.coerceIn(0, text.length))
        return if (before == BreakIterator.DONE) 0 else before
    }

    /** The character boundary after index (the length at the end). */
    @JvmStatic
    fun followingBreak(index: Int, text: String): Int {
        val chars = BreakIterator.getCharacterInstance()
        chars.setText(text)
        val after = chars.following(index.coerceIn(0, text.length))
        return if (after == BreakIterator.DONE) text.length else after
    }
}

/** Float's converter to an animation vector of one and back. */
object ConverterDefaults {
    @JvmField val defaultRegistry = ComposeRegistry({ floatArrayOf(it as Float) }, { (it as FloatArray)[0] })
}

/** Material 3's divider thickness in dp. */
object ComponentDefaults {
    @JvmField val defaultValue = 1f
}

object ColorDefaults {
    /** The colour scheme's colour of a token (26: outline variant, the divider's). */
    @JvmStatic
    fun resolveColor(token: Int, composer: Composer): Long {
        val scheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        // Every token other than 26 gives outline here, unlike Material 3, which maps each token
        // to its own colour.
        return when (token) {
            26 -> scheme.outlineVariant
            else -> scheme.outline
        }
    }
}

/** The restart lambda of SharedCallbacks.drawBox: it runs again with the same arguments. */
class DrawBoxBlock(
    private val owner: SharedCallbacks, private val modifier: Modifier, private val padding: Float,
    private val color: Long, private val changed: Int, private val default1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.drawBox(modifier, padding, color, composer as Composer, changed or 1, default1)
        return kotlin.Unit
    }
}

class DrawIndicatorBlock(
    private val owner: SharedCallbacks, private val color: Long, private val orientation: Orientation,
    private val size: Float, private val changed: Int, private val default1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.drawIndicator(color, orientation, size, composer as Composer, changed or 1, default1)
        return kotlin.Unit
    }
}

class AnimateTextFieldBlock(
    private val owner: SharedCallbacks, private val state: InputState, private val focusedBorderColor: Long,
    private val unfocusedBorderColor: Long, private val labelComposable: (Any?, Any?, Any?) -> Any?, private val enabled: Boolean,
    private val content: TextFieldContent, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.animateTextField(state, focusedBorderColor, unfocusedBorderColor, labelComposable, enabled, content, composer as Composer, changed or 1)
        return kotlin.Unit
    }
}

/** Retrofit's default call adapter factory: calls as they are, their callbacks on the executor. */
class ConverterFactoryItem(@JvmField val callbackExecutor: Executor?) : retrofit2.CallAdapter.Factory() {
    /**
     * Returns null for every return type, unlike Retrofit's default factory, which adapts Call
     * return types.
     */
    override fun get(returnType: java.lang.reflect.Type, annotations: Array<out Annotation>, retrofit: retrofit2.Retrofit): retrofit2.CallAdapter<*, *>? = null
}
