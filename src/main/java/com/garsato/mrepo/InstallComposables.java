package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

/**
 * InstallActivity's themed content (ComposeContentLambda kind 0). Its screen is not in the build
 * yet: it shows the screen's title.
 */
public final class InstallComposables {
    public static final ComposableLambda content = new ComposableLambda(-1422536014, false, (Function2) (c, changed) -> {
        Composer composer = (Composer) c;
        TextKt.Text(ComposeUtils.string(R.string.install, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    });

    private InstallComposables() {
    }
}
