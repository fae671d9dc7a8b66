package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's no-argument function type under the name ShowActivityDialog implements:
 * call is its invoke, so a composer runs it as a side effect (a Function0).
 */
public interface Action extends kotlin.jvm.functions.Function0 {
    Object call();

    @Override
    default Object invoke() {
        return call();
    }
}
