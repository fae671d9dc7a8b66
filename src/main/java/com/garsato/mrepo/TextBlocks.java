package com.garsato.mrepo;

/** A block of text in a style, in the style's colour unless color is given. */
public final class TextBlocks {
    private TextBlocks() {
    }

    /** Bits of defaults: 1 modifier, 2 style, 3 color (0 = unspecified). */
    public static void paragraph(String text, Modifier modifier, TextStyle style, long color, Composer composer, int changed, int defaults) {
        // With color 0, the mask keeps Text's default colour. Any other value clears that bit, so
        // color is used.
        TextKt.Text(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, color == 0L ? 131070 : 131066);
    }
}
