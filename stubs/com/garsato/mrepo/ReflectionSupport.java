package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's reflection holder (kotlin.jvm.internal.Reflection): the factory that
 * builds reflection objects when kotlin-reflect is absent.
 */
public final class ReflectionSupport {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionSupport() {
    }
}
