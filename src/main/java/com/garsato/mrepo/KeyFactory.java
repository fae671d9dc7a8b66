package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/**
 * The item keys of the app's lazy lists: kind 8 keys a dark-mode option by its name, kind 14 a
 * settings entry by its route, so an item keeps its nodes when the list changes.
 */
public final class KeyFactory implements Function1 {
    public final int kind;

    public KeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        if (this.kind == 8) {
            return ((DarkMode) item).name();
        }
        // Any kind other than 8 is read as a SettingsEntry.
        return ((SettingsEntry) item).route;
    }
}
