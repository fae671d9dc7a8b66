package com.garsato.mrepo;

/**
 * Immutable paragraph attributes; lineHeight is held as a packed long.
 */
public final class ParagraphStyle2 {
    public final int hyphens;
    public final long lineHeight;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final PlatformParagraphStyle platformStyle;
    public final int textAlign;
    public final int textDirection;
    public final TextIndent textIndent;
    public final TextMotion textMotion;

    public ParagraphStyle2(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // A lineHeight equal to Unpack.c skips the check; any other value must unpack to zero or
        // more, so -2.0 throws IllegalStateException.
        if (Unpack.a(lineHeight, Unpack.c) || Unpack.c(lineHeight) >= 0.0F) {
            return;
        }
        StringBuilder sb = new StringBuilder("lineHeight can't be negative (");
        sb.append(Unpack.c(lineHeight));
        sb.append(')');
        throw new IllegalStateException(sb.toString().toString());
    }

    /**
     * A null other returns this unchanged; otherwise building the result is left to
     * ParagraphStyleKt.a with every field of other.
     */
    public final ParagraphStyle2 merge(ParagraphStyle2 other) {
        if (other == null) {
            return this;
        }
        return ParagraphStyleKt.a(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle2)) {
            return false;
        }
        ParagraphStyle2 paragraphStyle = (ParagraphStyle2) obj;
        // Adding a field means adding it both here and in hashCode, or equal styles could hash
        // differently.
        return TextAlign.a(this.textAlign, paragraphStyle.textAlign) && TextDirection.a(this.textDirection, paragraphStyle.textDirection) && Unpack.a(this.lineHeight, paragraphStyle.lineHeight) && Intrinsics.n(this.textIndent, paragraphStyle.textIndent) && Intrinsics.n(this.platformStyle, paragraphStyle.platformStyle) && Intrinsics.n(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && Hyphens.a(this.hyphens, paragraphStyle.hyphens) && Intrinsics.n(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order as equals with multiplier 31; each null reference
        // adds 0.
        int directionHash = ComposeRestarter.f(this.textDirection, Integer.hashCode(this.textAlign) * 31, 31);
        Units[] units = Unpack.b;
        int lineHeightHash = HashCodes.c(this.lineHeight, directionHash, 31);
        TextIndent indent = this.textIndent;
        int indentHash = (lineHeightHash + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platform = this.platformStyle;
        int platformHash = (indentHash + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightStyle heightStyle = this.lineHeightStyle;
        int hyphensHash = ComposeRestarter.f(this.hyphens, ComposeRestarter.f(this.lineBreak, (platformHash + (heightStyle != null ? heightStyle.hashCode() : 0)) * 31, 31), 31);
        TextMotion motion = this.textMotion;
        return hyphensHash + (motion != null ? motion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParagraphStyle(textAlign=" + TextAlign.b(this.textAlign) + ", textDirection=" + TextDirection.b(this.textDirection) + ", lineHeight=" + Unpack.d(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreak.a(this.lineBreak) + ", hyphens=" + Hyphens.b(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }
}
