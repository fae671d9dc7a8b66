/*
 * Iterates an ObjectArrayMap by index, yielding entries, keys or values depending on kind. Each
 * next call first checks for comodification. It throws NoSuchElementException once cursor reaches
 * the map's size. Otherwise it records the index in lastReturned and advances cursor by one. It
 * calls advance before returning the item.
 */
package com.garsato.mrepo;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemIterator extends CodedValueReader implements Iterator, Cursor {
    /**
     * 0 yields MapEntry objects built from the map and index, 1 yields keys, and any other value
     * yields values.
     */
    public final int kind;

    public ItemIterator(ObjectArrayMap objectArrayMap, int i) {
        this.kind = i;
        Intrinsics.checkNotNullParameter("map", objectArrayMap);
        this.map = objectArrayMap;
        this.lastReturned = -1;
        // Records the map's modification count at construction.
        this.expectedModCount = objectArrayMap.modCount;
        // advance runs once before the first next call, just as it runs after each returned item.
        advance();
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.cursor;
                ObjectArrayMap objectArrayMap = (ObjectArrayMap) this.map;
                if (i >= objectArrayMap.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i + 1;
                this.lastReturned = i;
                MapEntry mapEntry = new MapEntry(objectArrayMap, i);
                advance();
                return mapEntry;
            case 1:
                checkForComodification();
                int i2 = this.cursor;
                ObjectArrayMap objectArrayMap2 = (ObjectArrayMap) this.map;
                if (i2 >= objectArrayMap2.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i2 + 1;
                this.lastReturned = i2;
                Object obj = objectArrayMap2.keys[i2];
                advance();
                return obj;
            default:
                checkForComodification();
                int i3 = this.cursor;
                ObjectArrayMap objectArrayMap3 = (ObjectArrayMap) this.map;
                if (i3 >= objectArrayMap3.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i3 + 1;
                this.lastReturned = i3;
                Object[] objArr = objectArrayMap3.values;
                // values is checked for null before indexing. It is read at lastReturned, which
                // equals the cursor value before the increment.
                Intrinsics.checkNotNull(objArr);
                Object obj2 = objArr[this.lastReturned];
                advance();
                return obj2;
        }
    }
}
