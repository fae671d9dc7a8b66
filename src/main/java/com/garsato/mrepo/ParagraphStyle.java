/*
 * Value type for a paragraph's includeFontPadding flag and emojiSupportMatch value. Equality and
 * hash cover both fields. DEFAULT and the no-argument constructor both give false and 0.
 */
package com.garsato.mrepo;

public final class ParagraphStyle {
    public static final ParagraphStyle DEFAULT = new ParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public ParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    /**
     * Takes the emoji value first and the padding flag second, the reverse of the field
     * declaration order.
     */
    public ParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
        if (this.includeFontPadding != paragraphStyle.includeFontPadding) {
            return false;
        }
        return this.emojiSupportMatch == paragraphStyle.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the boolean's hash plus the int's hash, so values that are equal
        // under equals hash alike.
        return (Boolean.hashCode(this.includeFontPadding) * 31) + Integer.hashCode(this.emojiSupportMatch);
    }

    @Override
    public final String toString() {
        // emojiSupportMatch is printed through EmojiSupportMatch.toString rather than as a raw
        // number.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiSupportMatch.toString(this.emojiSupportMatch) + ")";
    }
}
