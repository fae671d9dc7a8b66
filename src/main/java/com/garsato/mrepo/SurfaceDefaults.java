/*
 * Holds one shared ComposableLambda wrapping SharedContentLambda.DEFAULT, created once.
 */
package com.garsato.mrepo;

public abstract class SurfaceDefaults {
    public static final ComposableLambda defaultConfig = new ComposableLambda(-1092249270, false, SharedContentLambda.DEFAULT);
}
