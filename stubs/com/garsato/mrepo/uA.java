package com.garsato.mrepo;

/**
 * Stand-in for a step of the hashCode that Kotlin generates for data classes, under its
 * obfuscated name: adds a String field's hash and multiplies.
 */
public final class uA {
    private uA() {
    }

    public static int a(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
