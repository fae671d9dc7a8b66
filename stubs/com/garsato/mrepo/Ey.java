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

    /** Matrix.setFrom(values): an Android Matrix from a Compose 4x4 matrix (xF). */
    public static void N(android.graphics.Matrix matrix, float[] m) {
        matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
    }
}
