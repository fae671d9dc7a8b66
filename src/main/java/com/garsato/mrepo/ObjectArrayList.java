/*
 * A growable list backed by an Object array, where size counts the used slots at the front. Insert
 * methods call ensureCapacity first, then shift the tail right with copyInto before writing new
 * elements. Removals shift the tail left and null the slots they free. asList hands out one cached
 * ListView over this list. Callers must pass indices from 0 to size for inserts and below size for
 * removeAt.
 */
package com.garsato.mrepo;

import java.util.Arrays;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
    /**
     * The array length is the capacity; only the first size slots hold elements.
     */
    public Object[] elements;
    public ListView listView;
    public int size;

    public ObjectArrayList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * With size 3 and i 1, elements 1..2 move to 2..3, obj goes into slot 1, and size becomes 4.
     * When i equals size the shift is skipped and obj is appended.
     */
    public final void insert(int i, Object obj) {
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i2 = this.size;
        if (i != i2) {
            ArraysKt.copyInto(objArr, objArr, i + 1, i, i2);
        }
        objArr[i] = obj;
        this.size++;
    }

    /**
     * Writes at index size after growing if the array is full.
     */
    public final void add(Object obj) {
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        objArr[i] = obj;
        this.size = i + 1;
    }

    /**
     * Shifts this list's tail right by the other list's size, then copies that list's used
     * elements into the gap. An empty source returns early without growing.
     */
    public final void insertAll(int i, ObjectArrayList objectArrayList) {
        if (objectArrayList.isEmpty()) {
            return;
        }
        ensureCapacity(this.size + objectArrayList.size);
        Object[] objArr = this.elements;
        int i2 = this.size;
        if (i != i2) {
            ArraysKt.copyInto(objArr, objArr, objectArrayList.size + i, i, i2);
        }
        ArraysKt.copyInto(objectArrayList.elements, objArr, i, 0, objectArrayList.size);
        this.size += objectArrayList.size;
    }

    /**
     * Uses the same shift as insertAll, then fills the gap by reading each element with list.get
     * in order.
     */
    public final void insertList(int i, List list) {
        if (list.isEmpty()) {
            return;
        }
        int i2 = this.size;
        ensureCapacity(list.size() + i2);
        Object[] objArr = this.elements;
        if (i != this.size) {
            ArraysKt.copyInto(objArr, objArr, list.size() + i, i, this.size);
        }
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            objArr[i + i3] = list.get(i3);
        }
        int i4 = this.size;
        this.size = list.size() + i4;
    }

    /**
     * Returns false and changes nothing for an empty collection. Otherwise it fills the gap in
     * iteration order and returns true.
     */
    public final boolean insertCollection(int i, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int i2 = this.size;
        ensureCapacity(collection.size() + i2);
        Object[] objArr = this.elements;
        if (i != this.size) {
            ArraysKt.copyInto(objArr, objArr, collection.size() + i, i, this.size);
        }
        int index = 0;
        for (Object obj : collection) {
            int nextIndex = index + 1;
            // index starts at 0 and rises by one per element, so it turns negative only if the
            // count overflows int, which triggers throwIndexOverflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            objArr[index + i] = obj;
            index = nextIndex;
        }
        int i5 = this.size;
        this.size = collection.size() + i5;
        return true;
    }

    /**
     * Created on the first call and cached in listView, so later calls return the same view
     * object.
     */
    public final List asList() {
        ListView listView = this.listView;
        if (listView == null) {
            ListView listView2 = new ListView(this);
            this.listView = listView2;
            listView = listView2;
        }
        return listView;
    }

    public final void clear() {
        Object[] objArr = this.elements;
        // Nulls every used slot, last to first, so the array drops its references. Capacity stays
        // the same.
        for (int i = this.size - 1; -1 < i; i--) {
            objArr[i] = null;
        }
        this.size = 0;
    }

    /**
     * Linear scan using Intrinsics.areEqual, so a null element matches null. An empty list returns
     * false at once.
     */
    public final boolean contains(Object element) {
        int lastIndex = this.size - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (!Intrinsics.areEqual(this.elements[index], element)) {
                if (index == lastIndex) {
                    return false;
                }
                index++;
            }
            return true;
        }
        return false;
    }

    /**
     * Grows to double the current length, or to minCapacity if that is larger. With length 4 and
     * minCapacity 5 the new length is 8; with length 4 and minCapacity 20 it is 20. Arrays.copyOf
     * keeps existing elements and fills the new slots with null.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.elements;
        if (objArr.length < minCapacity) {
            Object[] copyOf = Arrays.copyOf(objArr, Math.max(minCapacity, objArr.length * 2));
            Intrinsics.checkNotNullExpressionValue("copyOf(this, newSize)", copyOf);
            this.elements = copyOf;
        }
    }

    /**
     * Returns the first matching index, or -1 when the element is absent or the list is empty.
     */
    public final int indexOf(Object element) {
        int size = this.size;
        if (size > 0) {
            Object[] objArr = this.elements;
            int index = 0;
            do {
                if (Intrinsics.areEqual(element, objArr[index])) {
                    return index;
                }
                index++;
            } while (index < size);
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    /**
     * Removes only the first equal element, the one found by indexOf.
     */
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        removeAt(indexOf);
        return true;
    }

    /**
     * Shifts the elements after i one slot left, then nulls the old last slot. With size 4,
     * removeAt(1) moves slots 2..3 to 1..2 and clears slot 3.
     */
    public final Object removeAt(int i) {
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        if (i != i2 - 1) {
            ArraysKt.copyInto(objArr, objArr, i, i + 1, i2);
        }
        int i3 = this.size;
        this.size = i3 - 1;
        objArr[i3 - 1] = null;
        return obj;
    }

    /**
     * Removes [fromIndex, toIndex); an empty or reversed range does nothing.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex <= fromIndex) {
            return;
        }
        // When toIndex equals size there is no tail to move.
        if (toIndex < this.size) {
            Object[] objArr = this.elements;
            ArraysKt.copyInto(objArr, objArr, fromIndex, toIndex, this.size);
        }
        int size = this.size;
        // With size 6 and range [1, 4), newSize is 3: elements 4..5 move to 1..2 and slots 3..5
        // are set to null.
        int newSize = size - (toIndex - fromIndex);
        int lastIndex = size - 1;
        if (newSize <= lastIndex) {
            int index = newSize;
            while (true) {
                this.elements[index] = null;
                if (index == lastIndex) {
                    break;
                } else {
                    index++;
                }
            }
        }
        this.size = newSize;
    }

    /**
     * Sorts only the first size slots, so the trailing null slots never reach the comparator.
     */
    public final void sort(Comparator comparator) {
        Object[] objArr = this.elements;
        int i = this.size;
        Intrinsics.checkNotNullParameter("<this>", objArr);
        Arrays.sort(objArr, 0, i, comparator);
    }
}
