/*
 * An unhandled-key listener whose callback throws a NullPointerException on every call, because
 * Java's throw null does so.
 */
package com.garsato.mrepo;

import android.view.KeyEvent;
import android.view.View;

public final class ThrowingKeyListener implements View.OnUnhandledKeyEventListener {
    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
