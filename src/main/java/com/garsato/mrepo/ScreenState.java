package com.garsato.mrepo;

/**
 * What ComposeContentLambda kind 2 shows through Screens.show. Nothing in the build creates one
 * yet; its screen comes with the files that do.
 */
public final class ScreenState {
    /**
     * A string resource id; Screens.show resolves it to the title text.
     */
    public final int titleRes;

    public ScreenState(int titleRes) {
        this.titleRes = titleRes;
    }
}
