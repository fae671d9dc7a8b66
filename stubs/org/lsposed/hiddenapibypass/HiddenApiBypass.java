package org.lsposed.hiddenapibypass;

/**
 * Stand-in for HiddenApiBypass. The served library needs ART's Unsafe tricks and throws on the
 * JVM; here there are no hidden-API restrictions to lift, so the call only reports success.
 */
public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    /**
     * Always true here; the prefixes are ignored.
     */
    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
