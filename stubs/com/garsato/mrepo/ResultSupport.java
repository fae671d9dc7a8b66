package com.garsato.mrepo;

import kotlin.ResultKt;

/**
 * Kotlin's Result internals for the Kotlin files: kotlin.ResultKt's createFailure and throwOnFailure are
 * internal to the stdlib for Kotlin callers, and public only to Java. A raw result value is the value
 * itself or the failure that createFailure makes.
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /** The failure's exception, or null for a value. */
    public static Throwable exceptionOf(Object value) {
        try {
            ResultKt.throwOnFailure(value);
            return null;
        } catch (Throwable exception) {
            return exception;
        }
    }
}
