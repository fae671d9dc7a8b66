package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's Lambda (kotlin.jvm.internal.Lambda) under the obfuscated name that
 * StateChangeHandler extends; raw, so that its subclasses implement the raw function types.
 */
public abstract class eA extends kotlin.jvm.internal.Lambda {
    public eA(int arity) {
        super(arity);
    }
}
