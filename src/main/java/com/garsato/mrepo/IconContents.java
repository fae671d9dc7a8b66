package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

/** Icon contents of icon buttons: back, the arrow of a top bar's navigation button. */
public final class IconContents {
    /**
     * The back string is the icon's content description, so screen readers announce the button.
     */
    public static final ComposableLambda back = new ComposableLambda(-1093386154, false, (Function2) (c, changed) -> {
        Composer composer = (Composer) c;
        IconKt.Icon(UiKit.painterResource(R.drawable.arrow_left, composer, 0), ComposeUtils.string(R.string.back, composer), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    });

    private IconContents() {
    }
}
