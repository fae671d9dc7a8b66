package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's two-argument function type under the obfuscated name that some files
 * implement: l is their invoke, so Kotlin callers reach it as a real Function2.
 */
public interface jt extends kotlin.jvm.functions.Function2 {
    Object l(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return l(first, second);
    }
}
