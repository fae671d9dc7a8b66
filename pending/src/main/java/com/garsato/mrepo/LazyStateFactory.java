package com.garsato.mrepo;

/**
 * Deferred factory. Each invoke builds a new LazyState from the values captured at construction,
 * so no instance is shared between calls.
 */
public final class LazyStateFactory extends Lambda implements Function0 {
    public final boolean enabled;
    public final Density2 source;
    public final StateSource holder;
    public final AlignmentLines scope;
    public final boolean expanded;

    public LazyStateFactory(boolean z, Density2 density2, StateSource stateSource, AlignmentLines alignmentLines, boolean z2) {
        super(0);
        this.enabled = z;
        this.source = density2;
        this.holder = stateSource;
        this.scope = alignmentLines;
        this.expanded = z2;
    }

    @Override
    public final Object invoke() {
        Density2 density2 = this.source;
        StateSource stateSource = this.holder;
        boolean z = this.enabled;
        AlignmentLines alignmentLines = this.scope;
        boolean z2 = this.expanded;
        return new LazyState(z, density2, stateSource, alignmentLines, z2);
    }
}
