package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's one-argument function type under the obfuscated name that some files
 * implement: n is their invoke, so Kotlin callers reach it as a real Function1.
 */
public interface gt extends kotlin.jvm.functions.Function1 {
    Object n(Object value);

    @Override
    default Object invoke(Object value) {
        return n(value);
    }
}
