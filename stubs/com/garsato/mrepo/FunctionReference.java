package com.garsato.mrepo;

/**
 * Stand-in name for Kotlin's function references (kotlin.jvm.internal.FunctionReferenceImpl):
 * owner, name and JVM signature of the referenced function.
 */
public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
