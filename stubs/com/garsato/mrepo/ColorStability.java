/*
 * Stand-in for Compose's Color class statics the files read: its stability flag (0, stable).
 */
package com.garsato.mrepo;

public final class ColorStability {
    public static final int stable = 0;

    private ColorStability() {
    }
}
