/*
 * Creates two separate KeyConfig instances from the same argument once, at class initialization.
 */
package com.garsato.mrepo;

public abstract class ConfigHolder {
    public static final KeyConfig primaryConfig;
    public static final KeyConfig secondaryConfig;

    static {
        primaryConfig = new KeyConfig(12);
        secondaryConfig = new KeyConfig(12);
    }
}
