package com.garsato.mrepo;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily reads the item at the fixed index from the owner's current value each time a() is called.
 */
public final class IndexedGetter extends Lambda implements et {
    public final ld owner;
    public final int index;

    public IndexedGetter(ld owner, int index) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object a() {
        return ((D70) owner.e).f(index);
    }
}
