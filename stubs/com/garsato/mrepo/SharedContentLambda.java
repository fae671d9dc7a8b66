package com.garsato.mrepo;

/** Stand-in holder of shared composable lambdas whose bodies aren't there (see EmptyComposable). */
public final class SharedContentLambda {
    public static final EmptyComposable content = new EmptyComposable();
    public static final EmptyComposable DEFAULT = new EmptyComposable();
}
