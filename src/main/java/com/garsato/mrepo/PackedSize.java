/*
 * Wraps one long holding two 32-bit ints, with width in the low half and height in the high half,
 * plus static helpers that decode a raw long without creating an instance.
 */
package com.garsato.mrepo;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final int getWidth(long packedValue) {
        return (int) (packedValue & 4294967295L);
    }

    public static final int getHeight(long packedValue) {
        // The arithmetic shift keeps the sign of the high half, so a negative height decodes as
        // negative.
        return (int) (packedValue >> 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            long otherPackedValue = ((PackedSize) obj).packedValue;
            if (this.packedValue == otherPackedValue) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }

    public static String format(long packedValue) {
        // Height comes first: a value with high half 2 and low half 3 prints "2 x 3".
        return getHeight(packedValue) + " x " + getWidth(packedValue);
    }
}
