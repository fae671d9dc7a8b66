package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function4;

/** One dark-mode option of the App settings' row: a chip, selected for the saved mode. */
public final class DarkModeItemContent implements Function4 {
    public final List list;
    public final DarkMode darkMode;
    public final AlignmentLines onChange;

    public DarkModeItemContent(List list, DarkMode darkMode, AlignmentLines onChange) {
        this.list = list;
        this.darkMode = darkMode;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        DarkMode mode = (DarkMode) this.list.get((Integer) index);
        bF.d(mode == this.darkMode, () -> {
            this.onChange.invoke(mode);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            SettingsScreens.text(ComposeUtils.string(DarkModeSettings.LABELS[mode.ordinal()], (Composer) c), null, (Composer) c);
            return Unit.INSTANCE;
        }, null, true, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
