/*
 * Holds one shared ComposableLambda, built once from CachedLambdaBody.INSTANCE.
 */
package com.garsato.mrepo;

public abstract class ComposableSingletons {
    public static final ComposableLambda cachedLambda = new ComposableLambda(-1464242701, false, CachedLambdaBody.INSTANCE);
}
