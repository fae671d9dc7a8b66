package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the state that LazyStateFactory makes (a sheet's state: whether its partial step
 * is skipped, the density, the initial value, the check of a value change, whether hiding is
 * skipped). Nothing here shows a sheet, so it only keeps what it is made with.
 */
public final class LazyState {
    public final boolean enabled;
    public final DensityConverter source;
    public final StateSource holder;
    public final Function1 scope;
    public final boolean expanded;

    public LazyState(boolean enabled, DensityConverter source, StateSource holder, Function1 scope, boolean expanded) {
        this.enabled = enabled;
        this.source = source;
        this.holder = holder;
        this.scope = scope;
        this.expanded = expanded;
    }
}
