/*
 * Immutable four-sided float value, stored as left, top, right and bottom and compared side by
 * side through Dimension.areEqual.
 */
package com.garsato.mrepo;

public final class Insets2 {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Insets2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Insets2)) {
            return false;
        }
        Insets2 other = (Insets2) obj;
        // Sides are checked in the order left, top, right, bottom, and the method returns false at
        // the first mismatch.
        if (!Dimension.areEqual(this.left, other.left)) {
            return false;
        }
        if (!Dimension.areEqual(this.top, other.top)) {
            return false;
        }
        if (!Dimension.areEqual(this.right, other.right)) {
            return false;
        }
        return Dimension.areEqual(this.bottom, other.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds left, then top, then right through ComposeRestarter.hashFloat with 31, then adds
        // bottom's Float.hashCode, so all four sides contribute.
        return Float.hashCode(this.bottom) + ComposeRestarter.hashFloat(this.right, ComposeRestarter.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }
}
