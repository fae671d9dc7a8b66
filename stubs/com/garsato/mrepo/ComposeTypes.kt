/*
 * Stand-ins for library types that the app's compose, text, appcompat and emoji files
 * only extend, implement, hold or pass on: each has just the members those files use.
 */
package com.garsato.mrepo

import android.view.accessibility.AccessibilityManager
import android.accessibilityservice.AccessibilityServiceInfo

/** Compose UI's FontFamily. */
abstract class FontFamilyRoot

/** Base types of the copied androidx helpers. */
abstract class AbstractWrapper
abstract class AbstractCompat

/** Scope marker of layout scopes. */
interface ScopeMarker

/** One entry of an ItemSet. */
class SetItem

/** A spec keyed by an int. */
open class BaseSpec(@JvmField val value: Int)

/** Base of holders that keep a cache. */
open class HolderBase

/** Receiver of events. */
interface EventSink

/** Base of scoped sources. */
interface ScopeBase

/** appcompat's menu (MenuBuilder) as the selection listener sees it. */
open class MenuGroup

/** The service a ServiceHolder keeps. */
class ServiceImpl

/** The brush of a text's style. */
interface TextBrush

/** The item a WrappedItemHolder keeps. */
class WrappedItem

/** The result an operation hands to its ResultCallback. */
class Outcome

/** compose-animation's AnimationVector: what a TriInterpolator (VectorizedAnimationSpec) animates. */
class AnimationVector

/** Compose geometry's Rect, in pixels. */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /**
     * Prints raw floats; Compose's Rect prints each edge rounded to one decimal.
     */
    override fun toString() = "Rect.fromLTRB($left, $top, $right, $bottom)"
}

/** The bounds of a window insets animation (WindowInsetsAnimationCompat.BoundsCompat half). */
class ALBoundsImpl(@JvmField val insets: Any?) {
    override fun toString() = insets.toString()
}

/** Keeps the enabled accessibility services of an AccessibilityManager up to date. */
class AccessibilityHelper(@JvmField val manager: AccessibilityManager) {
    @JvmField var enabledServices: List<AccessibilityServiceInfo> = emptyList()
}

class AccessibilityStateTracker(@JvmField val accessibilityManager: AccessibilityManager) {
    @JvmField var enabledServices: List<AccessibilityServiceInfo> = emptyList()
}

object IntArrayHolder {
    @JvmField val values = IntArray(0)
}

object DimenTokens {
    /** The spacing token in dp. */
    @JvmField val a = 8f
}

object FloatRanges {
    @JvmStatic
    fun coerce(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

/** Two floats packed into a long, as Compose packs offsets and sizes. */
object FloatPairs {
    @JvmStatic
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

object EmojiSupportMatch {
    @JvmStatic
    fun toString(value: Int) = when (value) {
        0 -> "EmojiSupportMatch.Default"
        1 -> "EmojiSupportMatch.None"
        2 -> "EmojiSupportMatch.All"
        else -> "Invalid(value=$value)"
    }
}

object TextLayoutFactory {
    @JvmStatic
    fun create(
        text: CharSequence, paint: android.text.TextPaint, width: Int, alignment: android.text.Layout.Alignment,
        spacingMultiplier: Float, spacingAddition: Float, metrics: android.text.BoringLayout.Metrics,
        includePadding: Boolean, fallbackLineSpacing: Boolean, ellipsize: android.text.TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
    ): android.text.BoringLayout = android.text.BoringLayout(
        text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePadding, ellipsize,
        ellipsizedWidth, fallbackLineSpacing,
    )

    @JvmStatic
    fun measureMetrics(text: CharSequence, paint: android.text.TextPaint, heuristic: android.text.TextDirectionHeuristic) =
        android.text.BoringLayout.isBoring(text, paint, heuristic, true, null)
}

/** A frame clock's tick, and a source of time marks from three ticks. */
class Frame

interface TimeSource {
    fun mark(frame: Frame, frame2: Frame, frame3: Frame): Long
}

/** A registry entry and the group instance a StateHolder keeps. */
class aG
class KF : MenuGroup()

/** The platform support's executor and backends (the modern one from API 34). */
class DefaultExecutor
interface PlatformBackend
class ModernBackend : PlatformBackend
class LegacyBackend : PlatformBackend

object BuildVersion {
    /** The platform's API level; null where it is not known. */
    @JvmField val SDK_INT: Int? = android.os.Build.VERSION.SDK_INT
}

/** An owner whose e holds an indexed source (IndexedGetter reads it). */
class ld(@JvmField var e: Any?)

/** A source read by index. */
interface D70 {
    fun f(index: Int): Any?
}

/** A function value of any arity, as the files declare their callbacks (kotlin.Function). */
interface Callback
