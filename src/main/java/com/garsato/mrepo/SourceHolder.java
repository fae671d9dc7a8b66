/*
 * Property-reference wrapper whose get returns the okio Source given at construction.
 */
package com.garsato.mrepo;

import okio.Source;

public final class SourceHolder extends kotlin.jvm.internal.PropertyReference0 implements ValueProvider {
    public final Source source;

    public SourceHolder(final Source source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source;
    }
}
