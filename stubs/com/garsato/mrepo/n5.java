package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * Stand-in for a shared composable lambda of the app (held as n5.Q) whose body isn't
 * there and no caller shows what it shows: it composes nothing.
 */
public final class n5 implements Function2, Function3 {
    public static final n5 Q = new n5();

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
