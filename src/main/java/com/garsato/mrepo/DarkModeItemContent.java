/*
 * Draws the dark-mode option at a given index. The index picks a DarkMode from list, and that mode
 * with its label goes to ThemeItem together with the saved mode and the change callback.
 */
package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** One dark-mode option of the App settings' row (ThemeItem), selected for the saved mode. */
public final class DarkModeItemContent implements Function4 {
    public final List list;
    public final DarkMode darkMode;
    public final Function1 onChange;

    public DarkModeItemContent(List list, DarkMode darkMode, Function1 onChange) {
        this.list = list;
        this.darkMode = darkMode;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        DarkMode mode = (DarkMode) this.list.get((Integer) index);
        // LABELS is indexed by ordinal, so its entries must follow DarkMode's declaration order.
        // ALWAYS_OFF, ordinal 1, gets settings_dark_always_off.
        ThemeItemKt.ThemeItem(new Item(mode, DarkModeSettings.LABELS[mode.ordinal()]), this.darkMode, this.onChange, composer, 0);
        return Unit.INSTANCE;
    }
}
