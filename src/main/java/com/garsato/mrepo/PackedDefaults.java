/*
 * Shared constants: zero, and an unspecified value packed from two NaN floats.
 */
package com.garsato.mrepo;

public abstract class PackedDefaults {
    public static final int ZERO;
    public static final long UNSPECIFIED;

    static {
        ZERO = 0;
        UNSPECIFIED = FloatPairs.pack(Float.NaN, Float.NaN);
    }
}
