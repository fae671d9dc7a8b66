package com.garsato.mrepo;

/** Stand-in name: Kotlin's base class of lambdas (kotlin.jvm.internal.Lambda) of the given arity. */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
