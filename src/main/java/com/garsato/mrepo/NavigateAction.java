package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;

/**
 * A top bar's back button: goes back one screen on the captured NavController (kind 5, the only
 * kind the screens create).
 */
public final class NavigateAction implements Function0 {
    public final NavController navController;
    public final int kind;

    public NavigateAction(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Pops one entry. Whether any screen was left is not checked; Unit is returned either way.
        this.navController.popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
