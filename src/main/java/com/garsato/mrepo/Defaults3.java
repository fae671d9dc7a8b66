package com.garsato.mrepo;

public abstract class Defaults3 {
    /**
     * It is assigned in the static block, so it is not a compile-time constant inlined into
     * callers.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field makes sure the holder class is initialized.
        int[] values = IntArrayHolder.values;
    }
}
