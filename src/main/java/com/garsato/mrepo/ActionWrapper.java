/*
 * Wraps either a no-argument or a one-argument Kotlin function together with a boolean, and
 * presents both as one no-argument function. The kind field picks how invoke behaves. Kind 0 calls
 * the function only when enabled is true. Kind 1 calls it with the inverse of enabled.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionWrapper implements Function0 {
    public final boolean enabled;
    /**
     * Set to 0 by the Function0 constructor and to 1 by the Function1 constructor. invoke casts
     * target according to this value, so the two must always match.
     */
    public final int kind;
    public final kotlin.Function target;

    public ActionWrapper(Function0 function0, boolean z) {
        this.kind = 0;
        this.enabled = z;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter("$onBack", function0);
                if (this.enabled) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function1 alignmentLines = (Function1) this.target;
                Intrinsics.checkNotNullParameter("$setUpdatesTag", alignmentLines);
                // Passes the negated flag, so enabled true invokes the function with false.
                alignmentLines.invoke(!this.enabled);
                return Unit.INSTANCE;
        }
    }

    public ActionWrapper(Function1 alignmentLines, boolean z) {
        this.kind = 1;
        this.target = alignmentLines;
        this.enabled = z;
    }
}
