package com.garsato.mrepo;

/**
 * Stand-in for a step of the hashCode that Kotlin generates for data classes, under its
 * obfuscated name: adds an int field and multiplies.
 */
public final class V5 {
    private V5() {
    }

    public static int f(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
