package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/**
 * The enter and exit transitions of the Repository, View, Modules, Settings and Repositories routes,
 * by kind: the enter kinds scale and fade in, the others fade out, as the settings routes'
 * transitions (ComposableBlock) do.
 */
public final class NavTransition implements Function1 {
    public final int kind;

    public NavTransition(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("$this$composable", obj);
        // Only the five kinds listed scale and fade in. Every other kind, unknown ones included,
        // fades out.
        switch (this.kind) {
            case 12:
            case 21:
            case 23:
            case 26:
            case 28:
                return TransitionSpecs.scaleEnter(null, 0.0f, 7).plus(TransitionSpecs.fadeEnter(null, 3));
            default:
                return TransitionSpecs.fadeExit(null, 3);
        }
    }
}
