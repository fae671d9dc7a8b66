/*
 * Path node that holds four float offsets, dx1, dy1, dx2 and dy2, with value equality, a hash and
 * a readable toString.
 */
package com.garsato.mrepo;

public final class RelativeQuadTo extends PathNode {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadTo(float f, float f2, float f3, float f4) {
        // Passes the fixed values 1, false and true to PathNode for every instance.
        super(1, false, true);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Float.compare(this.dx1, relativeQuadTo.dx1) == 0 && Float.compare(this.dy1, relativeQuadTo.dy1) == 0 && Float.compare(this.dx2, relativeQuadTo.dx2) == 0 && Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.dx1) * 31;
        // dx1's hash is multiplied by 31, dy1 and dx2 are chained through
        // ComposeRestarter.floatHash, and dy2's hash is added last.
        int hash2 = ComposeRestarter.floatHash(this.dy1, hash, 31);
        int hash3 = ComposeRestarter.floatHash(this.dx2, hash2, 31);
        return Float.hashCode(this.dy2) + hash3;
    }

    @Override
    public final String toString() {
        return ComposeRestarter.appendFloat(new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}
