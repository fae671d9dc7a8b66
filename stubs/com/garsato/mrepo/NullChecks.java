package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under another name that
 * some files use; the name comes first, as with Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
