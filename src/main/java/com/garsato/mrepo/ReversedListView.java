/*
 * Reversed view over a delegate list. Its size is the delegate's, and index i reads delegate index
 * lastIndex - i, so later changes to the delegate show through. Both iterator forms start a
 * ReversedListIterator, at the requested index or at 0.
 */
package com.garsato.mrepo;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.ranges.IntProgression;

public final class ReversedListView extends AbstractListBase {
    public final List delegate;

    public ReversedListView(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // Valid indices are 0 to lastIndex; an empty delegate has lastIndex -1, so every index
        // throws.
        if (index >= 0 && index <= ListUtilsKt.lastIndex(this)) {
            // Example: with size 5, index 1 reads delegate index 4 - 1 = 3.
            int reversedIndex = ListUtilsKt.lastIndex(this) - index;
            return this.delegate.get(reversedIndex);
        }
        throw new IndexOutOfBoundsException(StringBuilders.build(index, "Element index ", " must be in range [")
                .append(new IntProgression(0, ListUtilsKt.lastIndex(this), 1)).append("].").toString());
    }

    @Override
    public final int getSize() {
        return this.delegate.size();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }
}
