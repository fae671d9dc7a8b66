/*
 * Read-only iterator over four source shapes picked by kind: a ListBase (0), an Object array (1),
 * a skipping wrapper over another iterator (2), or an IndexedCollection (any other kind). For the
 * indexed kinds index is the next position, and for kind 2 it is the count still to skip; remove
 * always throws.
 */
package com.garsato.mrepo;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SourceIterator implements Iterator, ReadOnlyMarker {
    public int index;
    public final int kind;
    public final Object array;

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The caller chooses kind, and obj must match what that kind casts to in hasNext and next.
     */
    public SourceIterator(int i, Object obj) {
        this.kind = i;
        this.array = obj;
    }

    public SourceIterator(Object[] objArr) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter("array", objArr);
        this.array = objArr;
    }

    /**
     * Takes the sequence's iterator at once and stores input.count as the number of leading
     * elements to drop lazily.
     */
    public SourceIterator(SkipSequence input) {
        this.kind = 2;
        this.array = input.sequence.iterator();
        this.index = input.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((ListBase) this.array).getSize();
            case 1:
                return this.index < ((Object[]) this.array).length;
            case 2:
                // Skip the remaining leading elements before answering
                while (true) {
                    int size = this.index;
                    Iterator it = (Iterator) this.array;
                    // Example: count 2 over a, b, c discards a and b, index reaches 0, and hasNext
                    // then reflects c. A source shorter than the count ends with index above zero
                    // and returns false.
                    if (size <= 0 || !it.hasNext()) {
                        return it.hasNext();
                    }
                    it.next();
                    this.index--;
                }
            default:
                return this.index < ((IndexedCollection) this.array).size();
        }
    }

    @Override
    public final Object next() {
        int size;
        switch (this.kind) {
            case 0:
                // Kind 0 checks the bounds first, so index never advances past the end.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                size = this.index;
                this.index = size + 1;

                return ((ListBase) this.array).get(size);
            case 1:
                try {
                    int size2 = this.index;
                    this.index = size2 + 1;
                    return ((Object[]) this.array)[size2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so index stays at the array length after an overrun,
                    // then reports the overrun as NoSuchElementException.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                while (true) {
                    int size3 = this.index;
                    Iterator it = (Iterator) this.array;
                    // Same skip as hasNext; if the source runs out first, it.next() is called on
                    // an exhausted iterator, which under the Iterator contract throws.
                    if (size3 <= 0 || !it.hasNext()) {
                        return it.next();
                    }
                    it.next();
                    this.index--;
                }
            default:
                int size4 = this.index;
                this.index = size4 + 1;
                return ((IndexedCollection) this.array).elementAt(size4);
        }
    }
}
