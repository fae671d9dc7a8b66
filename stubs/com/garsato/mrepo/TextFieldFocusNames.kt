/*
 * Stand-ins for the text-field internals that StateChangeHandler (the field's focus-change handler) reaches
 * under obfuscated names: the field's state (g70), its layout proxy (E70), the
 * text input service and its session (p70, InputSession), the value (k70, its text AnnotatedText and
 * composition J70), IME options (Mw), offset mapping (IL), selection manager (a70), coroutine scope (ki),
 * bring-into-view requester (J9), focus state (bs), input-session start/end (s3), launch (pM) and the
 * bring-selection-end-into-view coroutine (Jh). The IME itself is the host's: each text field here is an
 * EditText, so a session is only the service's record of the field that has input.
 */
package com.garsato.mrepo

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/** FocusState: a() is isFocused. */
interface bs {
    fun a(): Boolean
}

/** A text field's state: f holds hasFocus, d() the current layout, inputSession the open session. */
open class g70 {
    @JvmField val f = MutableStateHolder(false)
    @JvmField var layoutResult: E70? = null
    @JvmField var inputSession: InputSession? = null

    fun b(): Boolean = f.getValue() as Boolean

    fun d(): E70? = layoutResult
}

/** The text of a value (AnnotatedString): a is the plain text. */
class AnnotatedText(@JvmField val a: CharSequence)

/** TextRange boxed: a is start and end packed (TextRanges.pack); e is its min and d its max. */
class J70(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun e(range: Long) = TextRanges.min(range)
        @JvmStatic fun d(range: Long) = TextRanges.max(range)
    }
}

/** TextFieldValue: text a, selection b (packed range) and the IME's composition c, if any. */
open class k70(@JvmField val a: AnnotatedText, @JvmField val b: Long, @JvmField val c: J70?)

/** ImeOptions: the keyboard options a session is started with. */
open class Mw

/** OffsetMapping: e maps an offset of the original text to the transformed (shown) text. */
interface IL {
    fun e(offset: Int): Int
}

/** TextFieldSelectionManager: g is deselect (a non-collapsed selection collapses at its end). */
open class a70 {
    @JvmField var value: k70? = null
    @JvmField var onValueChange: (k70) -> Any? = {}

    fun g(position: Any?) {
        val current = value ?: return
        if (TextRanges.start(current.b) == TextRanges.end(current.b)) return
        val end = TextRanges.max(current.b)
        val collapsed = k70(current.a, TextRanges.pack(end, end), current.c)
        value = collapsed
        onValueChange.invoke(collapsed)
    }
}

/** A coroutine scope the field launches in (rememberCoroutineScope). */
interface ki : kotlinx.coroutines.CoroutineScope

/** BringIntoViewRequester: asks the parents to scroll rect (local bounds) into view. */
interface J9 {
    suspend fun bringIntoView(rect: Rect?)
}

/** TextLayoutResultProxy: the field's laid-out text (the EditText's Layout here). */
open class E70(@JvmField var layout: android.text.Layout? = null) {
    /** The box of the character at offset, or of the cursor line at the end of the text. */
    fun boundingBox(offset: Int): Rect {
        val text = layout ?: return Rect(0f, 0f, 1f, 1f)
        val line = text.getLineForOffset(offset)
        val left = text.getPrimaryHorizontal(offset)
        val right = if (offset < text.text.length) text.getPrimaryHorizontal(offset + 1) else left + 1f
        return Rect(minOf(left, right), text.getLineTop(line).toFloat(), maxOf(left, right), text.getLineBottom(line).toFloat())
    }
}

/** TextInputService: currentSession is the session that has input now (null when none). */
open class p70(@JvmField val platformInput: PlatformInput) {
    @JvmField val currentSession = AtomicReference<Any?>(null)

    fun startInput(value: k70?, imeOptions: Mw?): InputSession {
        val session = InputSession(this)
        currentSession.set(session)
        return session
    }

    fun stopInput(session: InputSession) {
        currentSession.compareAndSet(session, null)
    }
}

/** TextInputSession: the service that opened it, and that service's platform side. */
open class InputSession(@JvmField val inputService: p70) {
    @JvmField val platformInput: PlatformInput = inputService.platformInput

    /** The rect of the field the IME should keep visible (notifyFocusedRect). */
    @JvmField var focusedRect: Rect? = null
}

object s3 {
    /** startInputSession: the state keeps the session the service opens for value. */
    @JvmStatic
    fun x(service: p70, state: g70, value: k70, imeOptions: Mw, mapping: IL) {
        state.inputSession = service.startInput(value, imeOptions)
    }

    /** endInputSession: the state's session, if any, is stopped and dropped. */
    @JvmStatic
    fun v(state: g70) {
        val session = state.inputSession ?: return
        session.inputService.stopInput(session)
        state.inputSession = null
    }

    /** Matrix timesAssign: first = first x second (second's transform applied after first's). */
    @JvmStatic
    fun R(first: FloatArray, second: FloatArray) = xF.g(first, second)
}

object pM {
    /** launch, the defaults filled in by mask (as Coroutines.launch). */
    @JvmStatic
    fun X(scope: ki, context: CoroutineContext?, start: CoroutineStart?, block: kotlin.jvm.functions.Function2<*, *, *>, mask: Int) =
        Coroutines.launch(scope, context, start, block, mask)
}

/** bringSelectionEndIntoView: the box at the selection's end (mapped into the shown text) is brought into view. */
class Jh(
    @JvmField val requester: J9,
    @JvmField val value: k70,
    @JvmField val state: g70,
    @JvmField val layoutResult: E70,
    @JvmField val mapping: IL,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val end = mapping.e(TextRanges.max(value.b))
        val length = layoutResult.layout?.text?.length ?: 0
        val box = when {
            end < length -> layoutResult.boundingBox(end)
            end != 0 -> layoutResult.boundingBox(end - 1)
            else -> Rect(0f, 0f, 1f, 1f)
        }
        requester.bringIntoView(box)
    }
}
