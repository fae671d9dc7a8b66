package com.garsato.mrepo;

public abstract class SurfaceDefaults {
    /**
     * Shared restartable content lambda used as the default surface configuration.
     */
    public static final RestartableLambda defaultConfig = new RestartableLambda(-1092249270, false, ContentLambda.DEFAULT);
}
