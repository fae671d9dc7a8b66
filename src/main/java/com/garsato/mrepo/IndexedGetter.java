package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily reads the item at the fixed index from the owner's current value each time invoke() is called.
 */
public final class IndexedGetter extends Lambda implements Function0 {
    public final ld owner;
    public final int index;

    public IndexedGetter(ld owner, int index) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return ((D70) owner.e).f(index);
    }
}
