/*
 * Adapts either an Iterable or a ready Iterator to a Kotlin Sequence, selected by kind.
 */
package com.garsato.mrepo;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence {
    public final int kind;
    public final Object iterable;

    public IterableWrapper(int i, Object obj) {
        this.kind = i;
        this.iterable = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.iterable;
        switch (i) {
            case 0:
                return ((Iterable) obj).iterator();
            // Any nonzero kind returns the stored Iterator itself, so repeated calls share one
            // traversal.
            default:
                return (Iterator) obj;
        }
    }
}
