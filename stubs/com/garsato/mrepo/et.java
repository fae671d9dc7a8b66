package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's no-argument function type under the obfuscated name that some files
 * implement: a is their invoke, so Kotlin callers reach it as a real Function0.
 */
public interface et extends kotlin.jvm.functions.Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
