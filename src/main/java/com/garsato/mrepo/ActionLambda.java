/*
 * Two-argument function that renders one of three layouts, chosen by kind, from the values
 * captured at construction. invoke treats its first argument as a Composer, reads but ignores the
 * second as an int, derives flags from $extraPadding and returns Unit.INSTANCE.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final long $end;
    public final int $extraPadding;
    public final Function2 $icon;
    public final Object $onBackPressed;
    public final long $start;
    public final Object $topic;
    public final Function2 $translations;

    /**
     * Stores the caller's kind, so this constructor serves kinds 0 and 1; $onBackPressed holds a
     * Function2 and $topic a TextStyle, matching the casts in those branches.
     */
    public ActionLambda(Function2 function2, Function2 function22, Function2 function23, TextStyle styleSpec, long j, long j2, int i, int i2) {
        super(2);
        this.kind = i2;
        this.$icon = function2;
        this.$translations = function22;
        this.$onBackPressed = function23;
        this.$topic = styleSpec;
        this.$start = j;
        this.$end = j2;
        this.$extraPadding = i;
    }

    /**
     * Fixes kind at 2, which reaches the default branch; here $onBackPressed holds a Modifier and
     * $topic a Function3, so what the fields contain depends on the constructor used.
     */
    public ActionLambda(Modifier modifierChain, long j, long j2, Function3 composableSlot, Function2 function2, Function2 function22, int i) {
        super(2);
        this.kind = 2;
        this.$onBackPressed = modifierChain;
        this.$start = j;
        this.$end = j2;
        this.$topic = composableSlot;
        this.$icon = function2;
        this.$translations = function22;
        this.$extraPadding = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Sets bit 0 of $extraPadding before ComposeUtils.updateChangedFlags, e.g. 6
                    // becomes 7; every branch repeats this same step.
                    int flags = ComposeUtils.updateChangedFlags(this.$extraPadding | 1);
                    SlotLayouts.horizontal(this.$icon, this.$translations, (Function2) this.$onBackPressed, (TextStyle) this.$topic, this.$start, this.$end, composer, flags);
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.$extraPadding | 1);
                    SlotLayouts.vertical(this.$icon, this.$translations, (Function2) this.$onBackPressed, (TextStyle) this.$topic, this.$start, this.$end, composer, flags);
                    break;
                }
            // Any kind other than 0 or 1 lands here, and its casts fit only the values stored by
            // the second constructor.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.$extraPadding | 1);
                    Function2 icon = this.$icon;
                    Function2 translations = this.$translations;
                    ModifierLayouts.layout((Modifier) this.$onBackPressed, this.$start, this.$end, (Function3) this.$topic, icon, translations, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
