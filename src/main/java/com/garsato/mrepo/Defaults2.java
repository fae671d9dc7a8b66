/*
 * Holds one shared ComposableLambda built from SingletonLambdas.CONTENT with a fixed integer and
 * false.
 */
package com.garsato.mrepo;

public abstract class Defaults2 {
    public static final ComposableLambda DEFAULT_SPEC = new ComposableLambda(1165246908, false, SingletonLambdas.CONTENT);
}
