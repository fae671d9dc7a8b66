/*
 * Function0 that sets the captured ToggleState's active flag to false and returns Unit. Both
 * switch branches do the same, so kind does not change the result, and repeated calls leave active
 * false.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0 {
    public final int kind;
    public final ToggleState state;

    public ResetFlagAction(int i, ToggleState toggleState) {
        super(0);
        this.kind = i;
        this.state = toggleState;
    }

    @Override
    public final Object invoke() {
        ToggleState toggleState = this.state;
        switch (this.kind) {
            case 0:
                toggleState.active = false;
                return Unit.INSTANCE;
            default:
                toggleState.active = false;
                return Unit.INSTANCE;
        }
    }
}
