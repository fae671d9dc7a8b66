/*
 * Stand-ins for the text-field internals that StateChangeHandler (the field's focus-change handler) reaches:
 * the field's state (LegacyTextFieldState), its layout proxy
 * (TextLayoutResultProxy), the text input service and its session (TextInputService, InputSession), the value
 * (TextFieldValue, its text AnnotatedText and composition TextRange), IME options (ImeOptions), offset mapping
 * (OffsetMapping), selection manager (TextFieldSelectionManager), bring-into-view requester
 * (BringIntoViewRequester), focus state (FocusState), input-session start/end (CoreTextFieldKt), launch
 * (BuildersKt), the matrix product (MatrixKt) and the bring-selection-end-into-view coroutine
 * (BringSelectionEndIntoView); the coroutine scope is kotlinx.coroutines' own. The IME itself is the host's:
 * each text field here is an EditText, so a session is only the service's record of the field that has input.
 */
package com.garsato.mrepo

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/** FocusState: whether the target is focused. */
interface FocusState {
    val isFocused: Boolean
}

/** A text field's state: hasFocus (held in a state), the current layout, inputSession the open session. */
open class LegacyTextFieldState {
    private val hasFocusState = MutableStateHolder(false)
    open val layoutResult: TextLayoutResultProxy? = null
    @JvmField var inputSession: InputSession? = null

    var hasFocus: Boolean
        get() = hasFocusState.getValue() as Boolean
        set(value) = hasFocusState.setValue(value)
}

/** The text of a value (AnnotatedString): text is the plain text. */
class AnnotatedText(@JvmField val text: CharSequence)

/** TextRange boxed: packedValue is start and end packed (TextRanges.pack). */
class TextRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun min(range: Long) = TextRanges.min(range)
        @JvmStatic fun max(range: Long) = TextRanges.max(range)
    }
}

/** TextFieldValue: the text, the selection (packed range) and the IME's composition, if any. */
open class TextFieldValue(@JvmField val annotatedString: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: TextRange?)

/** ImeOptions: the keyboard options a session is started with. */
open class ImeOptions

/** OffsetMapping: offsets of the original text to the transformed (shown) text and back. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int
}

/** TextFieldSelectionManager: deselect collapses a non-collapsed selection at its end. */
open class TextFieldSelectionManager {
    @JvmField var value: TextFieldValue? = null
    @JvmField var onValueChange: (TextFieldValue) -> Any? = {}

    /**
     * position is ignored here; Compose's deselect puts the cursor at the offset under position
     * when one is given.
     */
    fun deselect(position: PointerOffset?) {
        val current = value ?: return
        if (TextRanges.start(current.selection) == TextRanges.end(current.selection)) return
        val end = TextRanges.max(current.selection)
        val collapsed = TextFieldValue(current.annotatedString, TextRanges.pack(end, end), current.composition)
        value = collapsed
        onValueChange.invoke(collapsed)
    }
}

/** BringIntoViewRequester: asks the parents to scroll rect (local bounds) into view. */
interface BringIntoViewRequester {
    suspend fun bringIntoView(rect: Rect?)
}

/** TextLayoutResultProxy: the field's laid-out text (the EditText's Layout here). */
open class TextLayoutResultProxy(@JvmField var layout: android.text.Layout? = null) {
    /** The box of the character at offset, or of the cursor line at the end of the text. */
    fun boundingBox(offset: Int): Rect {
        val text = layout ?: return Rect(0f, 0f, 1f, 1f)
        val line = text.getLineForOffset(offset)
        val left = text.getPrimaryHorizontal(offset)
        // An offset at the text's end gets a 1-pixel-wide box here; Compose's getBoundingBox
        // throws for it.
        val right = if (offset < text.text.length) text.getPrimaryHorizontal(offset + 1) else left + 1f
        return Rect(minOf(left, right), text.getLineTop(line).toFloat(), maxOf(left, right), text.getLineBottom(line).toFloat())
    }
}

/** TextInputService: currentSession is the session that has input now (null when none). */
open class TextInputService(@JvmField val platformInput: PlatformInput) {
    @JvmField val currentSession = AtomicReference<Any?>(null)

    fun startInput(value: TextFieldValue?, imeOptions: ImeOptions?): InputSession {
        val session = InputSession(this)
        currentSession.set(session)
        return session
    }

    fun stopInput(session: InputSession) {
        currentSession.compareAndSet(session, null)
    }
}

/** TextInputSession: the service that opened it, and that service's platform side. */
open class InputSession(@JvmField val inputService: TextInputService) {
    @JvmField val platformInput: PlatformInput = inputService.platformInput

    /** The rect of the field the IME should keep visible (notifyFocusedRect). */
    @JvmField var focusedRect: Rect? = null
}

object CoreTextFieldKt {
    /** startInputSession: the state keeps the session the service opens for value. */
    @JvmStatic
    fun startInputSession(service: TextInputService, state: LegacyTextFieldState, value: TextFieldValue, imeOptions: ImeOptions, mapping: OffsetMapping) {
        state.inputSession = service.startInput(value, imeOptions)
    }

    /** endInputSession: the state's session, if any, is stopped and dropped. */
    @JvmStatic
    fun endInputSession(state: LegacyTextFieldState) {
        val session = state.inputSession ?: return
        session.inputService.stopInput(session)
        state.inputSession = null
    }
}

object MatrixKt {
    /** Matrix timesAssign: first = first x second (second's transform applied after first's). */
    @JvmStatic
    fun timesAssign(first: FloatArray, second: FloatArray) = ComposeMatrix.timesAssign(first, second)
}

object BuildersKt {
    /** launch, the defaults filled in by mask (as Coroutines.launch). */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: kotlin.jvm.functions.Function2<*, *, *>, mask: Int) =
        Coroutines.launch(scope, context, start, block, mask)
}

/** bringSelectionEndIntoView: the box at the selection's end (mapped into the shown text) is brought into view. */
class BringSelectionEndIntoView(
    @JvmField val requester: BringIntoViewRequester,
    @JvmField val value: TextFieldValue,
    @JvmField val state: LegacyTextFieldState,
    @JvmField val layoutResult: TextLayoutResultProxy,
    @JvmField val mapping: OffsetMapping,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val end = mapping.originalToTransformed(TextRanges.max(value.selection))
        val length = layoutResult.layout?.text?.length ?: 0
        // With empty text the box is 1 by 1 here; Compose makes it one default line tall.
        val box = when {
            end < length -> layoutResult.boundingBox(end)
            end != 0 -> layoutResult.boundingBox(end - 1)
            else -> Rect(0f, 0f, 1f, 1f)
        }
        requester.bringIntoView(box)
    }
}
