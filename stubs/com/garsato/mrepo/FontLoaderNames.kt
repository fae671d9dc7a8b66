/*
 * Stand-ins for the names that FontTypefaceLoader.kt's helpers call and nothing else defines:
 * androidx.core's font files and matching, rememberSaveable's saver and registry, text values,
 * ranges and layouts (TextFieldValue, TextRange, TextLayoutResult over an android.text.Layout), and
 * kotlinx-datetime's instant, zone and local date-time (its own value fields are internal).
 */
package com.garsato.mrepo

import android.content.Context
import android.content.res.Resources
import android.os.Process
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** A font family's file entries from a font resource: only a parameter type here. */
class FontFamilyFilesEntry

/** One font of a family: its weight and whether it is italic. */
class FontInfo(@JvmField val weight: Int, @JvmField val italic: Boolean)

/** Reads the weight and italic flag of an item that findBestMatch compares (kind 8: FontInfo). */
class FontStyleAccessor(@JvmField val kind: Int) {
    fun weight(item: Any?): Int = (item as FontInfo).weight

    fun isItalic(item: Any?): Boolean = (item as FontInfo).italic
}

/** The temp file a font resource is copied into before Typeface.createFromFile reads it. */
object TypefaceFiles {
    @JvmStatic
    fun getTempFile(context: Context): File? {
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        for (i in 0 until 100) {
            val file = File(context.cacheDir, prefix + i)
            // TypefaceCompatUtil catches an IOException here and tries the next name; in this stub
            // it propagates.
            if (file.createNewFile()) return file
        }
        return null
    }

    @JvmStatic
    fun copyResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean =
        try {
            resources.openRawResource(resourceId).use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            false
        }
}

/** A saver: save turns a value into one a Bundle holds, restore turns it back. */
class StateSaver(@JvmField val save: (Any?) -> Any?, @JvmField val restore: (Any?) -> Any?)

object DefaultSavers {
    /** Saves a value as it is; the registry keeps only what it can save. */
    @JvmField val autoSaver = StateSaver({ it }, { it })
}

/** Values restored by key, and the providers asked for the values to save. */
class SaveableRegistry(restored: Map<String, List<Any?>>?) {
    private val restored = HashMap<String, MutableList<Any?>>().also { m ->
        restored?.forEach { (k, v) -> m[k] = v.toMutableList() }
    }
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun consumeRestored(key: String): Any? {
        val list = restored[key] ?: return null
        // Compose's registry gives null for a key restored with an empty list; here removeAt
        // throws.
        val value = list.removeAt(0)
        if (list.isEmpty()) restored.remove(key)
        return value
    }

    fun registerProvider(key: String, provider: () -> Any?) {
        // Compose rejects a blank key here; this stub takes any.
        providers.getOrPut(key) { ArrayList() }.add(provider)
    }

    fun unregisterProvider(key: String, provider: () -> Any?) {
        providers[key]?.remove(provider)
    }

    /** The values to save, by key, as the providers give them now. */
    fun performSave(): Map<String, List<Any?>> =
        providers.filterValues { it.isNotEmpty() }.mapValues { (_, list) -> list.map { it() } }
}

object LocalSaveableRegistry {
    /** No registry where nothing provides one: values then live as long as the composition. */
    @JvmField val local = CompositionLocal { null }
}

/** What rememberSaveable remembers: the value and what it is saved with, registered while kept. */
class SaveableHolder(
    @JvmField var saver: StateSaver,
    @JvmField var registry: SaveableRegistry?,
    @JvmField var key: String,
    @JvmField var value: Any?,
    @JvmField var saverParameters: Array<out Any?>
) : RememberObserver {
    private var registered: SaveableRegistry? = null
    private val provider: () -> Any? = { saver.save.invoke(value) }

    fun update(saver: StateSaver, registry: SaveableRegistry?, key: String, value: Any?, inputs: Array<out Any?>) {
        if (this.registry !== registry || this.key != key) unregister()
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.saverParameters = inputs
        register()
    }

    private fun register() {
        val r = registry ?: return
        if (registered === r) return
        // rememberSaveable throws when the registry can't save the value; this stub registers any
        // value.
        r.registerProvider(key, provider)
        registered = r
    }

    private fun unregister() {
        registered?.unregisterProvider(key, provider)
        registered = null
    }

    override fun onRemembered() = register()
    override fun onForgotten() = unregister()
    override fun onAbandoned() = unregister()
}

/** The side effect that hands a holder its current saver, registry, key, value and inputs. */
class SaveableRegistration(
    private val holder: SaveableHolder,
    private val saver: StateSaver,
    private val registry: SaveableRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<out Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        holder.update(saver, registry, key, value, inputs)
        return Unit.INSTANCE
    }
}

/** A restart lambda of ProvideContent: replays it with the caller's changed and defaults. */
class LayoutRestartLambda(
    private val modifier: Modifier?,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ProvideContent(modifier, content, composer as Composer, ComposeUtils.updateChangedFlags(changed or 1), defaults)
        return Unit.INSTANCE
    }
}

/** The measure policy ProvideContent lays its content out with: a box. */
object ContentMeasurePolicy {
    @JvmField val DEFAULT: MeasurePolicy = LinearPolicy(-1, 0f)
}

/** A text field's value: its text and selection (a TextRange packed as start shl 32 or end). */
class TextValue(@JvmField val text: CharSequenceSource, @JvmField val selection: Long)

/**
 * Compose's TextRange rejects a negative start or end; pack here accepts any.
 */
object TextRanges {
    /** A text range as one long: start in the high half, end in the low half. */
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    @JvmStatic
    fun start(range: Long) = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long) = (range and 0xffffffffL).toInt()

    @JvmStatic
    fun min(range: Long) = minOf(start(range), end(range))

    @JvmStatic
    fun max(range: Long) = maxOf(start(range), end(range))

    @JvmStatic
    fun isCollapsed(range: Long) = start(range) == end(range)
}

enum class ResolvedDirection { Ltr, Rtl }

class TextLayoutInput(@JvmField val text: CharSequenceSource) {
    /** The name the selection code reads the same text under. */
    @JvmField val annotated = text
}

/** A laid out text (TextLayoutResult): the lines and directions of Android's own Layout. */
class TextLayoutData(@JvmField val input: TextLayoutInput, private val layout: android.text.Layout) {
    fun lineForOffset(offset: Int) = layout.getLineForOffset(offset)

    fun paragraphDirection(offset: Int) =
        if (layout.getParagraphDirection(lineForOffset(offset)) == android.text.Layout.DIR_RIGHT_TO_LEFT) ResolvedDirection.Rtl else ResolvedDirection.Ltr

    fun bidiRunDirection(offset: Int) = if (layout.isRtlCharAt(offset)) ResolvedDirection.Rtl else ResolvedDirection.Ltr
}

/** The font scale of a density, in the call form FontTypefaceLoader.kt uses. */
fun DensityScale.fontScale(): Float = getFontScale()

class InstantValue(@JvmField val value: Instant)

class ZoneValue(@JvmField val zoneId: ZoneId)

class LocalDateTimeValue(@JvmField val value: LocalDateTime)

class DateTimeConversionException(cause: Throwable) : RuntimeException(cause)

/** Invokes a layout's content, then closes its content group and its node group. */
fun ComposeOutlines.invokeContent(changed: Int, content: (Composer, Int) -> Unit, composer: Composer, contentIsNode: Boolean, isNode: Boolean) {
    content.invoke(composer, changed)
    composer.end(contentIsNode)
    composer.end(isNode)
}
