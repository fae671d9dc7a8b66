package com.garsato.mrepo;

/**
 * Constants only; count is always 2.
 */
public abstract class Dimens {
    public static final int count;
    public static final float spacing = DimenTokens.a;
    /** A divider's thickness in dp, as Material's dividers draw it. */
    public static final float dividerSize = 1;
    /** The padding around a card's content, in dp. */
    public static final ItemProvider contentPadding = new ItemProvider(16, 16, 16, 16);

    static {
        count = 2;
    }
}
