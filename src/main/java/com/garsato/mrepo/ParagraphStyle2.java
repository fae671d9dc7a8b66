/*
 * Immutable paragraph formatting values that reject a negative line height at construction and
 * compare by value. merge hands the other style's fields to ParagraphStyleKt.fastMerge. equals
 * compares all nine fields, hashCode folds them in constructor order, and toString prints them
 * with the encoded ones formatted through their helpers.
 */
package com.garsato.mrepo;

public final class ParagraphStyle2 {
    public final int hyphens;
    /**
     * A packed TextUnit: TextUnit.getValue reads its number, and TextUnit.UNSPECIFIED marks it
     * unset.
     */
    public final long lineHeight;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final ParagraphStyle platformStyle;
    /**
     * textAlign, textDirection, lineBreak and hyphens are encoded ints. equals compares them
     * through their INSTANCE helpers, except lineBreak, which uses ==.
     */
    public final int textAlign;
    public final int textDirection;
    public final TextIndent textIndent;
    public final TextMotion textMotion;

    /**
     * Stores every argument before validating. The object-typed arguments may be null, which
     * equals and hashCode both handle.
     */
    public ParagraphStyle2(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, ParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // An unspecified lineHeight skips the check; any other value must unpack to zero or
        // more, so -2.0 throws IllegalStateException.
        if (TextUnitType.isEqual(lineHeight, TextUnit.UNSPECIFIED) || TextUnit.getValue(lineHeight) >= 0.0F) {
            return;
        }
        // A lineHeight that unpacks to -2.0 produces the message lineHeight can't be negative
        // (-2.0).
        StringBuilder sb = new StringBuilder("lineHeight can't be negative (");
        sb.append(TextUnit.getValue(lineHeight));
        sb.append(')');
        throw new IllegalStateException(sb.toString().toString());
    }

    /**
     * A null other returns this unchanged; otherwise building the result is left to
     * ParagraphStyleKt.fastMerge with every field of other.
     */
    public final ParagraphStyle2 merge(ParagraphStyle2 other) {
        if (other == null) {
            return this;
        }
        return ParagraphStyleKt.fastMerge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; null and any object that is not a
        // ParagraphStyle2 are unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle2)) {
            return false;
        }
        ParagraphStyle2 paragraphStyle = (ParagraphStyle2) obj;
        // Nullable fields compare through Intrinsics.areEqual, so two nulls match and a null never
        // matches a non-null value.
        return TextAlign.INSTANCE.isEqual(this.textAlign, paragraphStyle.textAlign) && TextDirection.INSTANCE.isEqual(this.textDirection, paragraphStyle.textDirection) && TextUnitType.isEqual(this.lineHeight, paragraphStyle.lineHeight) && Intrinsics.areEqual(this.textIndent, paragraphStyle.textIndent) && Intrinsics.areEqual(this.platformStyle, paragraphStyle.platformStyle) && Intrinsics.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && Hyphens.INSTANCE.isEqual(this.hyphens, paragraphStyle.hyphens) && Intrinsics.areEqual(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        // The fold starts from textAlign's hash times 31, and each HashSteps step takes the next
        // field, the running value and the multiplier 31.
        int directionHash = HashSteps.hashInt(this.textDirection, Integer.hashCode(this.textAlign) * 31, 31);
        TextUnitType[] units = TextUnit.TYPES;
        int lineHeightHash = HashSteps.hashLong(this.lineHeight, directionHash, 31);
        TextIndent indent = this.textIndent;
        // A null field adds 0 before the multiply, so a null textIndent still advances the running
        // value by the factor 31.
        int indentHash = (lineHeightHash + (indent != null ? indent.hashCode() : 0)) * 31;
        ParagraphStyle platform = this.platformStyle;
        int platformHash = (indentHash + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightStyle heightStyle = this.lineHeightStyle;
        int hyphensHash = HashSteps.hashInt(this.hyphens, HashSteps.hashInt(this.lineBreak, (platformHash + (heightStyle != null ? heightStyle.hashCode() : 0)) * 31, 31), 31);
        TextMotion motion = this.textMotion;
        // textMotion is added last, without a multiply.
        return hyphensHash + (motion != null ? motion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed name is ParagraphStyle, not this class's name. Encoded ints go through their
        // INSTANCE helpers, and lineHeight goes through TextUnitStrings.
        return "ParagraphStyle(textAlign=" + TextAlign.INSTANCE.toString(this.textAlign) + ", textDirection=" + TextDirection.INSTANCE.toString(this.textDirection) + ", lineHeight=" + TextUnitStrings.toString(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreak.INSTANCE.toString(this.lineBreak) + ", hyphens=" + Hyphens.INSTANCE.toString(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }
}
