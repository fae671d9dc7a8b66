package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's one-argument function type under the obfuscated name that some files
 * implement: n is their invoke, so Kotlin callers reach it as a real Function1, and casts to
 * OneArgFunction (the same type under another name) take it.
 */
public interface gt extends OneArgFunction {
    Object n(Object value);

    @Override
    default Object invoke(Object value) {
        return n(value);
    }
}
