package com.garsato.mrepo;

public final class FlagAdapter implements FlagSource {
    public final ObserverNode source;

    public FlagAdapter(ObserverNode source) {
        this.source = source;
    }

    /**
     * The source must be a modifier node (UiNode), or the cast throws.
     */
    @Override
    public final boolean isFlagSet() {
        return ((UiNode) this.source).node.isAttached;
    }
}
