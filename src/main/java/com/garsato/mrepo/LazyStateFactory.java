/*
 * Function0 that builds a new LazyState from five values captured at construction. Each invoke
 * returns a separate instance made from the same inputs.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LazyStateFactory extends Lambda implements Function0 {
    public final boolean enabled;
    public final DensityConverter source;
    public final StateSource holder;
    public final Function1 scope;
    public final boolean expanded;

    /**
     * Arguments are stored so that invoke passes them to LazyState in the same order: enabled,
     * source, holder, scope, expanded.
     */
    public LazyStateFactory(boolean z, DensityConverter density2, StateSource stateSource, Function1 alignmentLines, boolean z2) {
        super(0);
        this.enabled = z;
        this.source = density2;
        this.holder = stateSource;
        this.scope = alignmentLines;
        this.expanded = z2;
    }

    @Override
    public final Object invoke() {
        DensityConverter density2 = this.source;
        StateSource stateSource = this.holder;
        boolean z = this.enabled;
        Function1 alignmentLines = this.scope;
        boolean z2 = this.expanded;
        return new LazyState(z, density2, stateSource, alignmentLines, z2);
    }
}
