package com.garsato.mrepo;

/*
 * Stand-in for the app's shared three-argument composable slot that ProtoRegistry keeps;
 * its body isn't there and no caller shows what it shows, so it composes nothing.
 */
public final class DefaultSlot implements kotlin.jvm.functions.Function3 {
    public static final DefaultSlot INSTANCE = new DefaultSlot();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
