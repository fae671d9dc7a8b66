package com.garsato.mrepo;

/**
 * Stand-in for the library helper CacheKey hashes its repeat mode with: an enum's ordinal hashed
 * as an int.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
