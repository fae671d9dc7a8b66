/*
 * Holds one shared StateHolder2, built from NodeOps.Constructor, as defaultConfig.
 */
package com.garsato.mrepo;

public abstract class DefaultConfigHolder {
    public static final StateHolder2 defaultConfig =
            new StateHolder2(
                    NodeOps.Constructor
            );
}
