package com.garsato.mrepo;

/** Stand-in holder of shared composable lambdas whose bodies aren't there (see EmptyComposable). */
public final class SingletonLambdas {
    public static final EmptyComposable CONTENT = new EmptyComposable();
}
