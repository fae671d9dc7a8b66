/*
 * A list iterator with two modes chosen by kind: kind 0 walks an Object array, and kind 1 yields
 * one stored value. Bounds checks come from hasNext and hasPrevious in ListIteratorBase, which
 * also holds the index cursor these methods move.
 */
package com.garsato.mrepo;

import java.util.NoSuchElementException;

public final class ArrayIterator extends ListIteratorBase {
    public final int kind;
    public final Object items;

    public ArrayIterator(Object[] objArr, int i, int i2) {
        super(i, i2);
        this.kind = 0;
        this.items = objArr;
    }

    /**
     * Single-value mode passes 1 as the second base argument, and items holds the value itself
     * rather than an array.
     */
    public ArrayIterator(int i, Object obj) {
        super(i, 1);
        this.kind = 1;
        this.items = obj;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Post-increment: returns the element at the cursor, then leaves the cursor after
                // it.
                int i = this.index;
                this.index = i + 1;
                return ((Object[]) this.items)[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Only the cursor moves here; the same stored object is returned each time.
                this.index++;
                return this.items;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // Pre-decrement mirrors next, so calling previous right after next returns the
                // same element again.
                int i = this.index - 1;
                this.index = i;
                return ((Object[]) this.items)[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.index--;
                return this.items;
        }
    }
}
