package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stand-in for the stdlib's coroutine intrinsics under the name the files use; hands on to them.
 */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
