/*
 * Stand-in for the hash step Kotlin's generated hashCode uses for a long field: adds the long's
 * hash to the running result and multiplies by the given factor.
 */
package com.garsato.mrepo;

public final class HashUtils {
    private HashUtils() {
    }

    public static int mixLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
