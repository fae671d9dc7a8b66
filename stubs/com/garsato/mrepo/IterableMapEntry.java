/*
 * Stand-in for androidx.arch.core's SafeIterableMap entry (the observer map of a lifecycle): a key
 * and value on a doubly linked list, which NodeIterator walks either way.
 */
package com.garsato.mrepo;

public final class IterableMapEntry {
    public final Object key;
    public final Object value;
    public IterableMapEntry next;
    public IterableMapEntry previous;

    public IterableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
