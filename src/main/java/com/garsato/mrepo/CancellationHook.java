package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/**
 * Run when a waiting call is cancelled; kind 2 drops the Shizuku permission listener it waited
 * with.
 */
public final class CancellationHook implements Function1<Throwable, kotlin.Unit> {
    public final int kind;
    public final Object target;

    public CancellationHook(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        switch (kind) {
            case 2:
                // Removing the listener keeps a cancelled wait from being told of a later
                // permission result.
                ShizukuState.removeListener((ShizukuBinderCallback) target);
                break;
            default:
                // Any kind but 2 is a wiring error and fails at once.
                throw new IllegalStateException("No cancellation hook of kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
