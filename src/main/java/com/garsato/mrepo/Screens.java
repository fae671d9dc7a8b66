package com.garsato.mrepo;

/**
 * Shows a ScreenState: its title (modifier and the third parameter take their defaults, bits 1
 * and 2 of defaults).
 */
public final class Screens {
    private Screens() {
    }

    public static void show(ScreenState state, Modifier modifier, Object extra, Composer composer, int changed, int defaults) {
        // Only the title text and modifier are passed; every other Text parameter is left at its
        // default.
        TextKt.Text(ComposeUtils.string(state.titleRes, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }
}
