package com.garsato.mrepo;

/**
 * Constants only; count is always 2.
 */
public abstract class Dimens {
    public static final int count;
    public static final float spacing = DimenTokens.a;

    static {
        count = 2;
    }
}
