/*
 * One shared composable body, reached through INSTANCE, that draws the back string as a Text.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function3;

/**
 * The content of the root access button (ComposableSingletons.cachedLambda): its label.
 */
public final class CachedLambdaBody implements Function3 {
    public static final CachedLambdaBody INSTANCE = new CachedLambdaBody();

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags equal this value and the composer is skipping, the text is left
        // as it was. Otherwise the text is composed again.
        if ((((Number) obj2).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(ComposeUtils.string(R.string.back, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
