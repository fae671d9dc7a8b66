/*
 * A closed range of floats with value equality in which every empty range equals every other. A
 * range is empty when start is not less than or equal to endInclusive.
 */
package com.garsato.mrepo;

public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    /**
     * Both arguments are unboxed, so a null argument throws NullPointerException.
     */
    public static boolean lessThanOrEqual(Float f, Float f2) {
        return f.floatValue() <= f2.floatValue();
    }

    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN at either end makes the range empty. For the range
        // 2..1, the test 2 <= 1 fails, so the range is empty.
        return !(this.start <= this.endInclusive);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            if (isEmpty() && ((FloatRange) obj).isEmpty()) {
                return true;
            }
            FloatRange floatRange = (FloatRange) obj;
            if (this.start == floatRange.start && this.endInclusive == floatRange.endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range shares the hash -1, which matches equals treating them all as
            // equal.
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
