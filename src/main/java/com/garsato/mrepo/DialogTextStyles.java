/*
 * An immutable value that holds the title and description colors and text styles for a dialog. The
 * constructor rejects null text styles through Checks.notNullParam. equals and hashCode both cover
 * all four fields.
 */
package com.garsato.mrepo;

public final class DialogTextStyles {
    public final long descColor;
    public final TextStyle descTextStyle;
    public final long titleColor;
    public final TextStyle titleTextStyle;

    public DialogTextStyles(long titleColor, long descColor, TextStyle titleTextStyle, TextStyle descTextStyle) {
        Checks.notNullParam("titleTextStyle", titleTextStyle);
        Checks.notNullParam("descTextStyle", descTextStyle);
        this.titleColor = titleColor;
        this.descColor = descColor;
        this.titleTextStyle = titleTextStyle;
        this.descTextStyle = descTextStyle;
    }

    @Override
    public final boolean equals(Object o) {
        // An identical reference returns true at once. A null argument or one of another type
        // gives false.
        if (this != o) {
            if (o != null && (o instanceof DialogTextStyles)) {
                DialogTextStyles other = (DialogTextStyles) o;
                // Colors are compared with ColorValues.same and styles with
                // Checks.equal. All four must match.
                if (ColorValues.same(this.titleColor, other.titleColor) && ColorValues.same(this.descColor, other.descColor) && Checks.equal(this.titleTextStyle, other.titleTextStyle) && Checks.equal(this.descTextStyle, other.descTextStyle)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = ColorStability.stable;
        // Folds the fields in the order titleColor, descColor, titleTextStyle, descTextStyle, and
        // multiplies the running total by 31 before adding each field.
        return this.descTextStyle.hashCode() + ((this.titleTextStyle.hashCode() + HashUtils.mixLong(this.descColor, Long.hashCode(this.titleColor) * 31, 31)) * 31);
    }
}
