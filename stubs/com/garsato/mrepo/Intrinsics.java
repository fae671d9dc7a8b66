package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the name the files
 * use. The callers pass the parameter name first, so each check swaps the arguments and hands on.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // the short name some files call checkNotNullParameter by
    public static void v(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Compose's 4x4 matrix (column-major) from an android.graphics.Matrix. */
    public static void setFromMatrix(android.graphics.Matrix matrix, float[] dest) {
        float[] v = new float[9];
        matrix.getValues(v);
        float[] m = {v[0], v[3], 0f, v[6], v[1], v[4], 0f, v[7], 0f, 0f, 1f, 0f, v[2], v[5], 0f, v[8]};
        System.arraycopy(m, 0, dest, 0, 16);
    }

    /** Kotlin's lazy: the value made by initializer on first use. */
    public static kotlin.Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** Two ints packed in a long, the first in the high half. */
    public static long packInts(int high, int low) {
        return ComposeHelpers.packInts(high, low);
    }
}
