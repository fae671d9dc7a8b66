package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the obfuscated name
 * that some files use; each member hands on to the Intrinsics stand-in.
 */
public final class Ey {
    private Ey() {
    }

    public static void v(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }

    public static boolean n(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void s(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
