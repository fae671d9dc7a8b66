/*
 * Stand-in for the hash steps Kotlin's generated hashCode uses for a data class's fields: each adds
 * the field's hash to the running result and multiplies by the given factor.
 */
package com.garsato.mrepo;

public final class HashUtils {
    private HashUtils() {
    }

    public static int mixInt(int value, int result, int factor) {
        return (result + value) * factor;
    }

    public static int mixLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int mixString(String value, int result, int factor) {
        // A null value throws here, where Kotlin's generated hashCode takes 0 for a null field.
        return (result + value.hashCode()) * factor;
    }
}
