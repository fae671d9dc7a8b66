/*
 * Stand-ins for the text-field internals MultiStepHandler (layout and tap handlers of a text field) calls by
 * readable names, joined to the Compose-named ones of TextFieldFocusNames.kt: TextInputState is the field state
 * LegacyTextFieldState, FieldValue the value TextFieldValue, OffsetMapper the mapping OffsetMapping,
 * SelectionManager the manager TextFieldSelectionManager, LayoutResultProxy the layout proxy
 * TextLayoutResultProxy. Also the platform input with its cursor-anchor updater, the handles, the focus requester
 * and keyboard controller (an EditText's focus and the soft keyboard here),
 * the coordinates' bounds and the matrix transform to the root.
 */
package com.garsato.mrepo

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Ref.BooleanRef. */
class BooleanHolder {
    @JvmField var value = false
}

/** A pointer position, packed (x high, y low, as floats). */
class PointerOffset(@JvmField val packedValue: Long)

enum class HandleState { None, Selection, Cursor }

/** TextRange(start, end), packed. */
object RangeUtils {
    @JvmStatic fun range(start: Int, end: Int) = TextRanges.pack(start, end)
}

/** The platform side of text input for one view: it keeps the IME's cursor anchor info up to date. */
class PlatformInput(@JvmField val view: View) {
    @JvmField val cursorAnchorUpdater = CursorAnchorUpdater(AndroidComposeView(view), InputMethodManagerImpl(view))
}

/**
 * The selection is not clamped to the text's length here, unlike Compose's TextFieldValue.
 */
class FieldValue(text: AnnotatedText, selection: Long, composition: TextRange?) : TextFieldValue(text, selection, composition) {
    companion object {
        /** copy(text, selection): mask bit 1 keeps the text, bit 2 the selection; the composition is kept. */
        @JvmStatic
        fun copyOf(value: FieldValue, text: AnnotatedText?, selection: Long, mask: Int) =
            FieldValue(if (mask and 1 != 0) value.annotatedString else text!!, if (mask and 2 != 0) value.selection else selection, value.composition)
    }
}

/** OffsetMapping by its readable name. */
interface OffsetMapper : OffsetMapping

/** The layout proxy with the coordinates of the inner field and the decoration box, and the laid-out text. */
open class LayoutResultProxy(layout: android.text.Layout?) : TextLayoutResultProxy(layout) {
    @JvmField var innerCoordinates: NodeCoordinates? = null
    @JvmField var decorationCoordinates: NodeCoordinates? = null
    @JvmField var value: TextLayout? = null

    /** The text offset nearest position (packed x, y in the field). */
    fun offsetForPosition(position: Long, coerceInVisibleBounds: Boolean): Int {
        // coerceInVisibleBounds is ignored, and position is not moved into the inner field's
        // coordinates; Compose's proxy does both.
        val text = layout ?: return 0
        val line = text.getLineForVertical(BoxedOffset.getY(position).toInt())
        return text.getOffsetForHorizontal(line, BoxedOffset.getX(position))
    }
}

/** The selection host of a field (SelectionRegistrar); nothing is asked of it here. */
class SelectionHost

/** TextFieldSelectionManager by its readable name, with the floating toolbar. */
open class SelectionManager : TextFieldSelectionManager() {
    @JvmField val toolbarShown = MutableStateHolder(false)

    fun showToolbar() = toolbarShown.setValue(true)

    fun hideToolbar() = toolbarShown.setValue(false)
}

object SelectionHandles {
    /** A handle shows while the manager has a value; handles are not clipped to the visible bounds here. */
    @JvmStatic
    fun isHandleVisible(manager: SelectionManager, isStartHandle: Boolean) = manager.value != null
}

/** FocusRequester: asks for focus for the field's view. */
open class FocusRequester(@JvmField var view: View? = null) {
    fun requestFocus() {
        view?.requestFocus()
    }
}

interface KeyboardController

/** Shows the soft keyboard for the focused field's view. */
class KeyboardControllerImpl(@JvmField val view: View) : KeyboardController {
    fun show() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, 0)
    }
}

/** EditProcessor: value is the field's current value. */
class EditProcessor(@JvmField var value: Any?)

/** TextDelegate: the field's text. */
class TextDelegate(@JvmField val text: CharSequenceSource)

/** The state of a text field (LegacyTextFieldState) by its readable name. */
open class TextInputState(
    @JvmField val processor: EditProcessor,
    @JvmField val textDelegate: TextDelegate,
    @JvmField val onValueChange: (Any?) -> Any?
) : LegacyTextFieldState() {
    @JvmField var layoutCoordinates: NodeCoordinates? = null
    @JvmField var keyboardController: KeyboardController? = null
    @JvmField val handleState = MutableStateHolder(HandleState.None)
    @JvmField val showToolbar = MutableStateHolder(false)
    @JvmField val showStartHandle = MutableStateHolder(false)
    @JvmField val showEndHandle = MutableStateHolder(false)
    @JvmField val showCursorHandle = MutableStateHolder(false)

    fun hasFocus() = hasFocus

    override val layoutResult: LayoutResultProxy?
        get() = super.layoutResult as LayoutResultProxy?

    fun getHandleState() = handleState.getValue() as HandleState
}

object TextFieldDelegates {
    /** notifyFocusedRect: the box at the selection's end, for the IME to keep in view. */
    @JvmStatic
    fun updateFocusedRect(state: TextInputState, value: FieldValue, mapper: OffsetMapper) {
        val session = state.inputSession ?: return
        val layout = state.layoutResult ?: return
        if (!state.hasFocus()) return
        val end = mapper.originalToTransformed(TextRanges.max(value.selection))
        val length = layout.layout?.text?.length ?: 0
        // The rect stays in the field's own coordinates; Compose moves it to root coordinates
        // before notifying the IME.
        session.focusedRect = if (end < length) layout.boundingBox(end) else if (end != 0) layout.boundingBox(end - 1) else Rect(0f, 0f, 1f, 1f)
    }
}

/** The transform from coordinates to their root, as the cursor-anchor updater asks for it (kind 14). */
class TransformLambda(@JvmField val kind: Int, @JvmField val coordinates: NodeCoordinates) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        findRootCoordinates(coordinates).transformFrom(coordinates, (value as ComposeMatrix).values)
        return Unit.INSTANCE
    }
}

object CoordinatesKt {
    /** The local bounds of coordinates (no clipping by ancestors here): size is width high, height low. */
    @JvmStatic
    fun bounds(coordinates: NodeCoordinates): Rect {
        val size = coordinates.size
        return Rect(0f, 0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
    }
}
