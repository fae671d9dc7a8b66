/*
 * Holds the install screen's content as a ComposableLambda that, when invoked with a composer,
 * draws InstallScreen.content and returns Unit.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

/** InstallActivity's themed content (ComposeContentLambda kind 0): the install screen. */
public final class InstallComposables {
    public static final ComposableLambda content = new ComposableLambda(-1422536014, false, (Function2) (c, changed) -> {
        InstallScreen.content((Composer) c);
        return Unit.INSTANCE;
    });

    private InstallComposables() {
    }
}
