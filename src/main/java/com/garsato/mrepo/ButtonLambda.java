package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls ChipKt.FilterChip again with the arguments captured at creation.
 */
public final class ButtonLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function2 label;
    public final Function0 onClick;

    public ButtonLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        Intrinsics.checkNotNullParameter("$onClick", onClick);
        Intrinsics.checkNotNullParameter("$label", label);
        // Forces the lowest bit of changedFlags before ChangedFlags.update. For example, 6 becomes 7, and a value
        // that is already odd is unchanged.
        int updatedFlags = ChangedFlags.update(this.changedFlags | 1);
        ChipKt.FilterChip(this.selected, onClick, label, this.modifier, this.enabled, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
