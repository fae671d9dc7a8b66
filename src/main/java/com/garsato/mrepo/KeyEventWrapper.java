/*
 * Wrapper around an Android KeyEvent whose equality, hash and text all come from the wrapped
 * event.
 */
package com.garsato.mrepo;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean bl;
        block0: {
            bl = true;
            if (this == obj) break block0;
            // Equal when the other object is also a wrapper and Intrinsics.areEqual holds for the
            // two wrapped events.
            if (obj instanceof KeyEventWrapper && Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent))
                break block0;
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the field directly, so the wrapped event must be non-null here.
        return this.nativeKeyEvent.hashCode(); 
    }

    @Override
    public final String toString() 
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("KeyEvent(nativeKeyEvent=");
        stringBuilder.append(this.nativeKeyEvent);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
