/*
 * Repeats one of two stored composable calls. Kind 0 calls ColoredContainers.container with arg as
 * a Modifier, and any other kind calls PackedValue.ProvideContentColorAndStyle with arg as a
 * TextStyle. Both pass flags, body and changed with its low bit set through updateChangedFlags.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ForwardLambda extends Lambda implements Function2 {
    public final int kind;
    public final Function2 body;
    public final int changed;
    public final long flags;
    public final Object arg;

    /**
     * Arguments arrive as flags, arg, body, changed and kind. The two trailing ints map to changed
     * and then kind.
     */
    public ForwardLambda(long j, Object obj, Function2 function2, int i, int i2) {
        super(2);
        this.kind = i2;
        this.flags = j;
        this.arg = obj;
        this.body = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // A stored changed of 2 is passed on as updateChangedFlags(3).
                int i = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier modifierChain = (Modifier) this.arg;
                Function2 function2 = this.body;
                ColoredContainers.container(this.flags, modifierChain, function2, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TextStyle textStyle = (TextStyle) this.arg;
                Function2 function22 = this.body;
                PackedValue.ProvideContentColorAndStyle(this.flags, textStyle, function22, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
