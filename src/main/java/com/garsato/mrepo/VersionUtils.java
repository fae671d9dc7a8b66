package com.garsato.mrepo;

/** How a module's version shows: the version name and its code, as "1.2 (12)". */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static String formatVersion(int versionCode, String version) {
        // Neither argument is checked. A null version shows as "null (12)".
        return version + " (" + versionCode + ")";
    }
}
