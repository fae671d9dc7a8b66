package com.garsato.mrepo;

/** Stand-in holder of shared composable lambdas whose bodies aren't there (see EmptyComposable). */
public final class Ze {
    public static final EmptyComposable w = new EmptyComposable();
    public static final EmptyComposable x = new EmptyComposable();
    public static final EmptyComposable y = new EmptyComposable();
    public static final EmptyComposable z = new EmptyComposable();
}
