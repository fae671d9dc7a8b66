/*
 * Holds every argument of one DialogLayout.content call and repeats that call when invoked with a
 * composer. Slots, colors and elevation are passed through unchanged. Only the two change-flag
 * ints are recomputed, and the defaults mask is forwarded as stored. The incoming change value is
 * unboxed, so it must be a Number, but is otherwise unused.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ParamForwardLambda extends Lambda implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;
    public final InstallerListener colors;
    public final long containerColor;
    public final float elevation;
    public final long contentColor;
    public final long disabledColor;
    public final long borderColor;
    public final long shadowColor;
    public final int changed;
    public final int changedDefault;
    public final int defaults;

    /**
     * Positional order matches the call: content, modifier, three slots and the listener come
     * first. The first long is the container color, then the float elevation, then four longs for
     * the content, disabled, border and shadow colors. The three trailing ints are changed,
     * changedDefault and defaults.
     */
    public ParamForwardLambda(Function2 function2, Modifier modifierChain, Function2 function22, Function2 function23, Function2 function24, InstallerListener installerListener, long j, float f, long j2, long j3, long j4, long j5, int i, int i2, int i3) {
        super(2);
        this.content = function2;
        this.modifier = modifierChain;
        this.leading = function22;
        this.trailing = function23;
        this.supporting = function24;
        this.colors = installerListener;
        this.containerColor = j;
        this.elevation = f;
        this.contentColor = j2;
        this.disabledColor = j3;
        this.borderColor = j4;
        this.shadowColor = j5;
        this.changed = i;
        this.changedDefault = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Number) changed).intValue();
        // The low bit is set only on the first flag word. A changed of 6 becomes
        // ChangedFlags.update(7), while a changedDefault of 6 is passed as ChangedFlags.update(6).
        int updatedFlags = ChangedFlags.update(this.changed | 1);
        int updatedDefaultFlags = ChangedFlags.update(this.changedDefault);
        Modifier modifierChain = this.modifier;
        DialogLayout.content(this.content, modifierChain, this.leading, this.trailing, this.supporting, this.colors, this.containerColor, this.elevation, this.contentColor, this.disabledColor, this.borderColor, this.shadowColor, composer, updatedFlags, updatedDefaultFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
