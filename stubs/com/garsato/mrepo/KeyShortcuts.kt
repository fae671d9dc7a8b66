/*
 * Stand-ins for Compose foundation's text key mapping under the names DelegateHolder.map uses:
 * the keys of the shortcuts (Compose's Key: an Android key code in the high 32 bits, KtUtils.key)
 * and the handler a key event falls back to.
 */
package com.garsato.mrepo

import android.view.KeyEvent

/** Maps a key event to a text command (0: none). */
fun interface KeyShortcutHandler {
    fun map(event: KeyEvent): Int
}

object KeyMatcher {
    @JvmStatic
    fun matches(key: Long, other: Long) = key == other
}

object ShortcutKeys {
    @JvmField val DIRECTION_LEFT = KtUtils.key(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val DIRECTION_RIGHT = KtUtils.key(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val DIRECTION_UP = KtUtils.key(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val DIRECTION_DOWN = KtUtils.key(KeyEvent.KEYCODE_DPAD_DOWN)
    @JvmField val H = KtUtils.key(KeyEvent.KEYCODE_H)
    @JvmField val DELETE = KtUtils.key(KeyEvent.KEYCODE_FORWARD_DEL)
    @JvmField val BACKSPACE = KtUtils.key(KeyEvent.KEYCODE_DEL)
    @JvmField val BACKSLASH = KtUtils.key(KeyEvent.KEYCODE_BACKSLASH)
    @JvmField val MOVE_HOME = KtUtils.key(KeyEvent.KEYCODE_MOVE_HOME)
    @JvmField val MOVE_END = KtUtils.key(KeyEvent.KEYCODE_MOVE_END)
}
