/*
 * Holds a shared default executor and picks a platform backend once, at class load. ModernBackend
 * is chosen when SDK_INT is null or at least 34, and LegacyBackend otherwise.
 */
package com.garsato.mrepo;

public abstract class PlatformSupport {
    public static final DefaultExecutor defaultExecutor = new DefaultExecutor();
    public static final PlatformBackend platformBackend;

    static {
        PlatformBackend modernBackend;
        Integer num = BuildVersion.SDK_INT;
        if (num == null || num.intValue() >= 34) {
            modernBackend = new ModernBackend();
        } else {
            modernBackend = new LegacyBackend();
        }
        platformBackend = modernBackend;
    }
}
