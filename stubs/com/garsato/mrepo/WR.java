package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's Result helpers (kotlin.ResultKt) under the obfuscated name that some files
 * use: a failure value is the stdlib's own, so Result.exceptionOrNull and resumeWith read it.
 */
public final class WR {
    private WR() {
    }

    public static void p(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object g(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
