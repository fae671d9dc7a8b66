/*
 * Stand-ins for the Compose internals CursorAnchorUpdater reaches: the compose view as a position calculator
 * (PositionCalculator, AndroidComposeView: its view-to-window matrix and position on screen), the view's input
 * method manager (InputMethodManagerImpl, fetched by Kotlin's lazy), the default transform (IdentityTransform),
 * rect tests and the paragraph walk (TextLayoutHelpers), text ranges (TextRangeKt), the paragraphs of a
 * laid-out text (MultiParagraph, ParagraphInfo), the bounding-box fill (FillBoundingBoxes, with Kotlin's
 * Ref.IntRef and Ref.FloatRef), and the API 33/34 builder calls (CursorAnchorInfoApi33Helper,
 * CursorAnchorInfoApi34Helper). Clamping is Kotlin's coerceIn. The matrix is ComposeMatrix.java.
 * Each paragraph is laid out by Android's own text Layout.
 */
package com.garsato.mrepo

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import kotlin.jvm.internal.Ref

/** PositionCalculator: maps a composition's local positions to the screen. */
interface PositionCalculator

/** The compose host view as a position calculator: its view-to-window matrix, its position on screen, a scratch matrix. */
open class AndroidComposeView(@JvmField val view: View) : PositionCalculator {
    @JvmField val viewToWindowMatrix: FloatArray = ComposeMatrix.identity()
    @JvmField val tmpMatrix: FloatArray = ComposeMatrix.identity()
    @JvmField var windowPosition: Long = 0L

    /** Plain views draw untransformed here, so the matrix stays identity. */
    fun recalculateWindowPosition() {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        windowPosition = OffsetKt.Offset(location[0].toFloat(), location[1].toFloat())
        // A scaled or rotated ancestor is left out here; Compose folds each ancestor's matrix in.
        ComposeMatrix.reset(viewToWindowMatrix)
    }
}

/** InputMethodManagerImpl: the view, and its InputMethodManager fetched on first use. */
class InputMethodManagerImpl(@JvmField val view: View) {
    @JvmField val inputMethodManager: Lazy<Any?> = lazy { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) }
}

object IdentityTransform {
    /** The transform before any layout is known: leaves the matrix as it is. */
    @JvmField val INSTANCE: (Any?) -> Any? = { Unit.INSTANCE }
}

object TextRangeKt {
    /** TextRange(start, end), packed. */
    @JvmStatic fun TextRange(start: Int, end: Int) = TextRanges.pack(start, end)
}

/** One paragraph of a laid-out text: its Layout, its range in the whole text and its top. */
class ParagraphInfo(
    @JvmField val layout: android.text.Layout,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val top: Float
)

/** MultiParagraph: the paragraphs in text order. */
class MultiParagraph(@JvmField val paragraphInfoList: List<ParagraphInfo>) {
    private val length get() = paragraphInfoList.lastOrNull()?.endIndex ?: 0

    /** requireIndexInRange. */
    fun requireIndexInRange(index: Int) = require(index in 0 until length) { "offset($index) is out of bounds [0, $length)" }

    /** requireIndexInRangeInclusiveEnd. */
    fun requireIndexInRangeInclusiveEnd(index: Int) = require(index in 0..length) { "offset($index) is out of bounds [0, $length]" }

    /**
     * At a boundary offset this picks the earlier paragraph's end; Compose's MultiParagraph takes
     * the next one's start, except at the text's end.
     */
    private fun paragraphAt(offset: Int) = paragraphInfoList.firstOrNull { offset in it.startIndex..it.endIndex }

    fun cursorRect(offset: Int): Rect {
        // An offset past every paragraph gives an empty rect here; Compose's cursorRect throws.
        val p = paragraphAt(offset) ?: return Rect(0f, 0f, 0f, 0f)
        val local = offset - p.startIndex
        val line = p.layout.getLineForOffset(local)
        val x = p.layout.getPrimaryHorizontal(local)
        return Rect(x, p.top + p.layout.getLineTop(line), x, p.top + p.layout.getLineBottom(line))
    }

    fun direction(offset: Int): ResolvedDirection {
        val p = paragraphAt(offset) ?: return ResolvedDirection.Ltr
        val local = offset - p.startIndex
        return if (local < p.layout.text.length && p.layout.isRtlCharAt(local)) ResolvedDirection.Rtl else ResolvedDirection.Ltr
    }
}

/**
 * Fills the bounding boxes (left, top, right, bottom) of the characters of range that lie in one paragraph
 * into array from position.element on; height.element is the bottom of the paragraphs filled so far.
 */
class FillBoundingBoxes(
    @JvmField val range: Long,
    @JvmField val array: FloatArray,
    @JvmField val position: Ref.IntRef,
    @JvmField val height: Ref.FloatRef
) : (Any?) -> Any? {
    override fun invoke(paragraph: Any?): Any? {
        val p = paragraph as ParagraphInfo
        val layout = p.layout
        for (i in maxOf(TextRanges.min(range), p.startIndex) until minOf(TextRanges.max(range), p.endIndex)) {
            val local = i - p.startIndex
            val line = layout.getLineForOffset(local)
            val x1 = layout.getPrimaryHorizontal(local)
            val x2 = if (local + 1 < layout.getLineEnd(line)) layout.getPrimaryHorizontal(local + 1) else layout.getLineRight(line)
            array[position.element] = minOf(x1, x2)
            array[position.element + 1] = p.top + layout.getLineTop(line)
            array[position.element + 2] = maxOf(x1, x2)
            array[position.element + 3] = p.top + layout.getLineBottom(line)
            position.element += 4
        }
        height.element = p.top + layout.height
        return Unit.INSTANCE
    }
}

object TextLayoutHelpers {
    /** containsInclusive: edges count as inside. */
    @JvmStatic
    fun containsInclusive(rect: Rect, x: Float, y: Float) = x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom

    /** findParagraphsByRange: each paragraph that range overlaps, in order. */
    @JvmStatic
    fun findParagraphsByRange(paragraphs: List<ParagraphInfo>, range: Long, action: (Any?) -> Any?) {
        val min = TextRanges.min(range)
        val max = TextRanges.max(range)
        for (p in paragraphs) if (p.startIndex < max && p.endIndex > min) action.invoke(p)
    }
}

object CursorAnchorInfoApi33Helper {
    /** API 33: the editor's (and handwriting) bounds. */
    @JvmStatic
    fun setEditorBoundsInfo(builder: CursorAnchorInfo.Builder, bounds: Rect) {
        val rect = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        builder.setEditorBoundsInfo(EditorBoundsInfo.Builder().setEditorBounds(rect).setHandwritingBounds(rect).build())
    }
}

object CursorAnchorInfoApi34Helper {
    /** API 34: the bounds of each line that shows inside innerBounds. */
    @JvmStatic
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, layout: TextLayout, innerBounds: Rect) {
        for (p in layout.multiParagraph.paragraphInfoList) {
            for (line in 0 until p.layout.lineCount) {
                val top = p.top + p.layout.getLineTop(line)
                val bottom = p.top + p.layout.getLineBottom(line)
                val left = p.layout.getLineLeft(line)
                val right = p.layout.getLineRight(line)
                if (left < innerBounds.right && right > innerBounds.left && top < innerBounds.bottom && bottom > innerBounds.top) {
                    builder.addVisibleLineBounds(left, top, right, bottom)
                }
            }
        }
    }
}
