package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's runtime helpers that the files reach as Checks: equality of nullable
 * values and the receiver marker of unbound callable references.
 */
public final class Checks {
    public static final Object NONE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private Checks() {
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // Kotlin's parameter check, with the parameter's name first.
    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    // Kotlin's check of a captured value, with the value's name first.
    public static void checkNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // Kotlin's parameter check under the name DialogTextStyles and ShowActivityDialog use.
    public static void notNullParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // Kotlin's lateinit check failing, under the name AnimationDecayAnimation uses.
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
