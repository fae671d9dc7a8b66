/*
 * Boxed two-argument integer maximum exposed as a function reference; MAX is the shared instance.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

public final class MaxFunction extends FunctionReference implements Function2 {
    public static final MaxFunction MAX;

    static {
        MaxFunction max = new MaxFunction(2, CoroutinesKt.class, "max", "max(II)I", 1);
        MAX = max;
    }

    public MaxFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed with intValue before comparing, e.g. 3 and 7 give 7.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
