/*
 * A read-only view over another StringList. Reads, size and iteration go to the delegate, and
 * asUnmodifiable returns this same object. addByteString always throws
 * UnsupportedOperationException. AbstractList's inherited add, set and remove also throw, since
 * this class does not override them.
 */
package com.garsato.mrepo;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements StringList, RandomAccess {
    public final StringList delegate;

    public StringListView(StringList stringList) {
        this.delegate = stringList;
    }

    @Override
    public final StringList asUnmodifiable() {
        return this;
    }

    @Override
    public final Object getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override
    public final List getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override // java.util.AbstractList
    public final Object get(int i) {
        // The element is cast to String, so a non-String at that index in the delegate makes this
        // throw ClassCastException.
        return (String) this.delegate.get(i);
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public final void addByteString(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.delegate.size();
    }
}
