package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's one-argument function type under the name some files use, so Kotlin
 * lambdas and callers reach it as a real Function1.
 */
public interface ValueCallback extends kotlin.jvm.functions.Function1 {
}
