/*
 * Stand-ins for emoji2's EmojiCompat and its EditText/TextView helpers under the names
 * DelegateHolder uses. There is no emoji font to load here: loading counts as done at once, so
 * waiting callbacks are told straight away.
 */
package com.garsato.mrepo

import android.widget.EditText
import android.widget.TextView
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** Told when the emoji font has loaded, or failed to. */
abstract class InitCallback {
    open fun onInitialized() {}
    open fun onFailed(error: Throwable?) {}
}

/** EmojiCompat: its load state (mode) and the callbacks waiting for it, under lock. */
class CallbackRegistry private constructor() {
    @JvmField val lock = ReentrantReadWriteLock()
    @JvmField val callbacks = LinkedHashSet<InitCallback>()

    fun getMode(): Int = lock.read { LOAD_STATE_SUCCEEDED }

    /** A callback added once loading is done is told at once. */
    fun addCallback(callback: InitCallback) {
        // EmojiCompat posts the callback to the main thread and stores none once loaded; this stub
        // keeps it and calls it at once.
        lock.write { callbacks.add(callback) }
        if (getMode() == LOAD_STATE_SUCCEEDED) callback.onInitialized()
    }

    companion object {
        const val LOAD_STATE_SUCCEEDED = 1
        private val instance = CallbackRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The state of a text field that processes emoji as text is typed. */
class InputWatcher(@JvmField val view: EditText) {
    @JvmField var enabled = true
    @JvmField var callback: InitCallback? = null

    companion object {
        /** Once loaded, the text is processed again (here: laid out again, there are no emoji spans). */
        @JvmStatic
        fun applyState(view: EditText, mode: Int) {
            if (mode == CallbackRegistry.LOAD_STATE_SUCCEEDED) view.requestLayout()
        }
    }
}

class EditTextHelper(editText: EditText) {
    @JvmField val state: Any = InputWatcher(editText)
}

class TextViewHelper(@JvmField val textView: TextView)

/** A state that never changes (the font load state once it has loaded). */
class ImmediateHolder(private val value: Boolean) : State {
    override fun getValue(): Any = value
}

/** Sets the font load state to true once the font has loaded. */
class FontLoadObserver(@JvmField val state: MutableState, @JvmField val owner: DelegateHolder) : InitCallback() {
    override fun onInitialized() = state.setValue(true)
}
