package com.garsato.mrepo;

/**
 * Holds one Source, fixed at construction, as a ValueProvider.
 */
public final class SourceHolder implements ValueProvider {
    public final Source source;

    public SourceHolder(final Source source) {
        this.source = source;
    }
}
