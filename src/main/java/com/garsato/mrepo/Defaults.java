/*
 * Holds one shared composable lambda, DefaultSpec, which wraps the shared default spec content.
 */
package com.garsato.mrepo;

public abstract class Defaults {
    public static final ComposableLambda DefaultSpec = new ComposableLambda(-1131826196, false, SharedLambdas.defaultSpecContent);
}
