/*
 * Wraps another KeyListener and intercepts the backward and forward delete keys, running them
 * through KeyConfig.handleDelete; every other callback, and any delete that changes nothing, goes
 * to the delegate unchanged.
 */
package com.garsato.mrepo;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DeleteKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyState keyState = new KeyState(17);

    public DeleteKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean isMutated = false;
        boolean changed = false;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (keyCode == 67) {
            // Passes false for the backward key and true for the forward key, so handleDelete is
            // told which direction to delete.
            changed = KeyConfig.handleDelete(content, event, false);
        } else if (keyCode == 112) {
            changed = KeyConfig.handleDelete(content, event, true);
        }

        if (changed) {
            // After an edit this handles, one-shot meta states such as a pressed-once shift are
            // reset, as the platform expects after a handled keypress.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            isMutated = true;
        }

        // A change consumes the event; otherwise the delegate receives the same key, so ordinary
        // delete handling still runs when handleDelete reports no change.
        return isMutated ? true : this.delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.delegate.onKeyOther(view, content, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, content, keyCode, event);
    }
}
