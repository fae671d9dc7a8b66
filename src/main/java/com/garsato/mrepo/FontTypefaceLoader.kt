/*
 * Collects standalone helpers used around the app's UI layer: typeface creation from resource
 * files, emission of a layout node with its modifier and content, restoration and remembering of
 * saveable state, range-checked system property reads, colour and size spans on text, window decor
 * fitting, text unit conversion, font style matching and text selection slicing. The UI helpers
 * drive a composer through paired start and end group calls, so each start must be matched before
 * the function returns. Most other functions are pure and only read their arguments.
 */
package com.garsato.mrepo

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Window
import java.time.DateTimeException
import java.time.LocalDateTime
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import com.garsato.mrepo.Applier as UiApplier
import com.garsato.mrepo.CharSequenceSource as RichText
import com.garsato.mrepo.Composer as UiComposer
import com.garsato.mrepo.Modifier as UiModifier
import com.garsato.mrepo.ModifierCompanion as EmptyModifier
import com.garsato.mrepo.SavedStateHandle as RestoredState
import com.garsato.mrepo.SkippableUpdater as SkippableComposer

/**
 * Subclasses supply the two abstract creation paths; the base class adds loading from a resource
 * copied into a temporary file and picks the closest font for a style.
 */
abstract class FontTypefaceLoader {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFromFontInfo(
        context: Context,
        entry: FontFamilyFilesEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        resourceId: Int,
        path: String,
        style: Int
    ): Typeface? {
        // With no temporary file available, no copy is attempted and the result is null.
        val tempFile = TypefaceFiles.getTempFile(context) ?: return null
        try {
            // A typeface is created only when the copy reports success; the finally block deletes
            // the temporary file on success, failure and exception alike, so no copy outlives the
            // call.
            if (TypefaceFiles.copyResourceToFile(
                    tempFile,
                    resources,
                    resourceId
                )
            ) {
                return Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            // ignore, the font was invalid
        } finally {
            tempFile.delete()
        }

        // Reached when the copy fails or typeface creation threw a RuntimeException.
        return null
    }

    abstract fun createFromFontFamilies(
        context: Context,
        families: Array<FontInfo>,
        style: Int
    ): Typeface?

    open fun findBestFont(style: Int, fonts: Array<FontInfo>): FontInfo? {
        // Delegates to findBestMatch, so an empty array gives null and ties keep the earlier font.
        return findBestMatch(fonts, style, FontStyleAccessor(8)) as FontInfo?
    }

}

/**
 * Emits one layout node whose modifier and content are tracked in dirty bits, skips the whole body
 * when neither changed and the composer allows skipping, and registers a restart lambda so the
 * node can be recomposed with the same arguments.
 */
fun ProvideContent(
    modifier: UiModifier?,
    content: (UiComposer, Int) -> Unit,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    composer.startRestartGroup(-2105228848)
    val modifierDefaulted = defaults and 1
    var dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composer.changed(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of defaults plays the same role for the content, otherwise its instance is compared to
    // set 32 or 16.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 32 else 16
    }
    // An unchanged modifier contributes 2 and unchanged content 16, so dirty masked to 18 means
    // nothing relevant changed; for example changed 0 with both arguments equal gives 2 or 16,
    // which is 18.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = EmptyModifier.instance
        }
        val measurePolicy = ContentMeasurePolicy.DEFAULT
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalScope()
        val factory = NodeOps.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(currentModifier ?: EmptyModifier.instance)
        val contentChanged =
            ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9 and 0x1c00) or 6
        if (composer.applier !is UiApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // A fresh node is built through the factory only while inserting; otherwise the existing
        // node at this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, measurePolicy)
        ComposeUtils.set(composer, NodeOps.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = NodeOps.SetCompositeKeyHash
        // The key hash is written on insertion or when it differs from the remembered one, so
        // unchanged recompositions skip the write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOutlines.materialize(0, materializer, SkippableComposer(composer), composer, 2058660585)
        ComposeOutlines.invokeContent((contentChanged shr 9) and 0xe, content, composer, false, true)
        composer.end(false)
    }
    val finalModifier = currentModifier
    // The restart scope gets the original changed and defaults, not the computed dirty value, so a
    // restart re-derives the flags itself.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LayoutRestartLambda(finalModifier, content, changed, defaults, 1)
    }
}

/**
 * Chooses between three sources: nothing gives an empty state, only originalMap copies its
 * entries, and a saved bundle is read as parallel key and value lists, which then take precedence
 * over originalMap.
 */
@Suppress("DEPRECATION")
fun restoreState(savedState: Bundle?, originalMap: Bundle?): RestoredState {
    return if (savedState == null) {
        if (originalMap == null) {
            RestoredState(emptyMap())
        } else {
            // restore the values from the original map
            val map: MutableMap<String, Any?> = HashMap()
            for (key in originalMap.keySet()) {
                map[key] = originalMap[key]
            }
            RestoredState(map)
        }
    } else {
        // the saved state holds the keys and the values as two parallel lists:
        // Bundle(
        //    "keys" -> ArrayList<String>
        //    "values" -> ArrayList<Any>
        // )
        val classLoader = RestoredState::class.java.classLoader!!
        // The class loader is set before the lists are read so their elements are unparcelled with
        // this class's loader.
        savedState.classLoader = classLoader
        val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
        val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")

        // Missing lists or unequal lengths, such as three keys with two values, are rejected with
        // an IllegalStateException.
        if (keys == null || values == null || keys.size != values.size) {
            throw IllegalStateException("Invalid bundle passed as restored state")
        }

        // A LinkedHashMap keeps the saved key order; a repeated key keeps the value paired with
        // its last occurrence.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        val size = keys.size
        for (i in 0 until size) {
            map[keys[i] as String] = values[i]
        }
        RestoredState(map)
    }
}

/**
 * Keeps a value across composition and saved-state restoration: the first call restores it from
 * the registry or builds it with init, and later calls reuse it while the inputs match element by
 * element.
 */
@Suppress("UNCHECKED_CAST")
fun rememberSaveableValue(
    inputs: Array<out Any?>,
    stateSaver: StateSaver?,
    init: () -> Any?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): Any? {
    var saver = stateSaver
    // Bit 2 of defaults selects the automatic saver even when a saver was passed.
    if ((defaults and 2) != 0) {
        saver = DefaultSavers.autoSaver
    }

    // The registry key is the compound key hash in base 36, for example hash 35 becomes "z".
    val key = composer.compoundKeyHash.toString(36)
    // The cast requires a non-null saver unless bit 2 of defaults was set.
    val checkedSaver = saver as StateSaver
    val registry = composer.consume(LocalSaveableRegistry.local) as SaveableRegistry?
    val empty = ComposerCompanion.Empty

    // The first remembered slot holds the holder; the empty marker means a first composition, so
    // restoration or init runs only then.
    var holderRef = composer.rememberedValue()
    if (holderRef === empty) {
        val restored = registry?.consumeRestored(key)?.let { checkedSaver.restore.invoke(it) }
        holderRef = SaveableHolder(checkedSaver, registry, key, restored ?: init(), inputs)
        composer.updateRememberedValue(holderRef)
    }
    val holder = holderRef as SaveableHolder

    // A changed input array or a null held value both fall back to a fresh init call.
    val holderValue = if (Arrays.equals(inputs, holder.saverParameters)) {
        holder.value
    } else {
        null // the inputs have changed, the held value can't be used
    } ?: init()

    // re-registers the entry inside the registry when any of its parameters changes
    val anyChanged = composer.changedInstance(holder) or
            (((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(checkedSaver)) or
            composer.changedInstance(registry) or
            composer.changed(key) or
            composer.changedInstance(holderValue) or
            composer.changedInstance(inputs)
    // The second remembered slot holds the registration; it is rebuilt on first use or when any
    // tracked part changed, and recorded as a side effect on every call.
    var effect = composer.rememberedValue()
    if (anyChanged || effect === empty) {
        effect = SaveableRegistration(holder, checkedSaver, registry, key, holderValue, inputs)
        composer.updateRememberedValue(effect)
    }
    composer.recordSideEffect(effect as () -> Any?)

    return holderValue
}

fun unsaveableMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored inside the Bundle. Please " +
            "consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Every span helper in this file passes the same flag value 33.
 */
fun Spannable.setSpan(what: Any, start: Int, end: Int) {
    setSpan(what, start, end, 33)
}

/**
 * A missing or unreadable property yields the default, which is not range checked; a non-numeric
 * value such as "abc", or a number outside from..to such as 5 for 1..3, throws
 * IllegalStateException.
 */
fun getLongProperty(
    key: String,
    default: Long,
    from: Long,
    to: Long
): Long {
    val value = try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        // Security manager may prevent reading the property, in such case we ignore the exception
        // and continue with the default value.
        null
    }
    if (value != null) {
        val longValue = value.toLongOrNull() ?: error(
            "System property '$key' has unrecognized value '$value'"
        )
        check(longValue in from..to) {
            "System property '$key' should be in range $from..$to, but is '$longValue'"
        }
        @Suppress("UnnecessaryVariable")
        val result = longValue
        return result
    }

    return default
}

fun getIntProperty(
    key: String,
    default: Int,
    from: Int = 1,
    to: Int = Int.MAX_VALUE
): Int {
    // The range check works in Long, and the default and both bounds start as Int, so the result
    // fits back into Int.
    return getLongProperty(key, default.toLong(), from.toLong(), to.toLong()).toInt()
}

fun setColorSpan(
    spannable: Spannable,
    color: Long,
    start: Int,
    end: Int
) {
    // 16 marks an unspecified color
    if (color != 16L) {
        // The ForegroundColorSpan adds color to text.
        spannable.setSpan(
            ForegroundColorSpan(Colors.toArgb(color)),
            start,
            end,
            33
        )
    }
}

/**
 * From API 30 the decision is delegated; below it the listed flags are cleared when the decor
 * should fit and set otherwise, leaving other visibility bits untouched.
 */
@Suppress("DEPRECATION")
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= 30) {
        WindowCompat.applyDecorFit(window, decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700 holds the stable, hide-navigation and fullscreen layout flags
        decorView.systemUiVisibility = if (decorFitsSystemWindows) {
            systemUiVisibility and 0x700.inv()
        } else {
            systemUiVisibility or 0x700
        }
    }
}

fun setSizeSpan(
    spannable: Spannable,
    fontSize: Long,
    density: DensityScale,
    start: Int,
    end: Int
) {
    // Sizes in sp become absolute pixel spans rounded to the nearest integer, sizes in em become
    // relative multipliers, and any other unit adds no span.
    val unit = TextUnit.getType(fontSize)
    // 1L shl 32 is the sp unit type, 1L shl 33 the em unit type
    if (TextUnitType.isEqual(unit, 4294967296L)) {
        spannable.setSpan(
            AbsoluteSizeSpan(density.spToPx(fontSize).roundToInt(), false),
            start,
            end,
            33
        )
    } else if (TextUnitType.isEqual(unit, 8589934592L)) {
        spannable.setSpan(
            RelativeSizeSpan(
                TextUnit.getValue(fontSize)
            ),
            start,
            end,
            33
        )
    }
}

/**
 * Sp values convert directly while the font scale is at most 1.05; above that they are scaled
 * relative to fontSizeScale, so 20 sp against a 32 px size that equals 16 sp gives 1.25 times 32,
 * which is 40 px. An em value of 1.5 gives 48 px, and other units give NaN.
 */
fun toPixels(
    sp: Long,
    fontSizeScale: Float,
    density: DensityScale
): Float {
    val type = TextUnit.getType(sp)
    val factor: Float
    if (TextUnitType.isEqual(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.spToPx(sp)
        }
        // with a large font scale the value is taken relative to the font size
        val fontSizeSp = density.pxToSp(fontSizeScale)
        factor = TextUnit.getValue(sp) / TextUnit.getValue(fontSizeSp)
    } else {
        if (!TextUnitType.isEqual(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnit.getValue(sp)
    }
    return factor * fontSizeScale
}

/**
 * Bit 1 of style selects weight 700 instead of 400 and bit 2 asks for italic; the penalty doubles
 * the weight distance and adds 1 for an italic mismatch, so for style 3 a non-italic 700 scores 1
 * and beats an italic 600 scoring 200. Ties keep the first item, and an empty array gives null.
 */
fun findBestMatch(items: Array<out Any?>, style: Int, accessor: FontStyleAccessor): Any? {
    val targetWeight = if ((style and 1) == 0) 400 else 700
    val italic = (style and 2) != 0

    var result: Any? = null
    var bestPenalty = Int.MAX_VALUE
    for (item in items) {
        val penalty = Math.abs(accessor.weight(item) - targetWeight) * 2 +
                if (accessor.isItalic(item) == italic) 0 else 1
        if (result == null || bestPenalty > penalty) {
            result = item
            bestPenalty = penalty
        }
    }
    return result
}

/**
 * The first float's raw bits fill the upper 32 bits and the second's the lower 32, so 1.0f and
 * 0.0f give 0x3F80000000000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun selectedText(value: TextValue): RichText {
    val text = value.text
    val selection = value.selection
    // Using min and max makes a reversed selection give the same slice.
    return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
}

fun textAfterSelection(value: TextValue, length: Int): RichText {
    val text = value.text
    val selection = value.selection
    // The end is clamped to the text length, so with length 10, selection end 8 and length 5 the
    // slice is 8 to 10.
    return text.subSequence(
        TextRanges.max(selection),
        Math.min(TextRanges.max(selection) + length, value.text.text.length)
    )
}

fun textBeforeSelection(value: TextValue, length: Int): RichText {
    val text = value.text
    val selection = value.selection
    // The start is clamped to 0, so fewer than length characters may come back.
    return text.subSequence(Math.max(0, TextRanges.min(selection) - length), TextRanges.min(selection))
}

/**
 * An offset sharing its line with the previous or next character takes its bidi run's direction;
 * otherwise the paragraph direction is used.
 */
fun textDirectionAt(layout: TextLayoutData, offset: Int): ResolvedDirection {
    if (layout.input.text.length != 0) {
        val line = layout.lineForOffset(offset)
        // an offset with a neighbour on its line takes the direction of its bidi run
        if (offset != 0 && line == layout.lineForOffset(offset - 1) ||
            offset != layout.input.text.text.length && line == layout.lineForOffset(offset + 1)
        ) {
            return layout.bidiRunDirection(offset)
        }
    }
    // An offset alone on its line (an empty line), or empty text, takes the paragraph's direction.
    return layout.paragraphDirection(offset)
}

fun toLocalDateTime(instant: InstantValue, zone: ZoneValue): LocalDateTimeValue {
    try {
        val time = LocalDateTime.ofInstant(instant.value, zone.zoneId)
        return LocalDateTimeValue(time)
    } catch (e: DateTimeException) {
        // The DateTimeException is kept as the cause of the wrapped exception.
        throw DateTimeConversionException(e)
    }
}
