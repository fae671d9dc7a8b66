/*
 * A mutable map entry given out while iterating a persistent hash map builder. getValue returns
 * this entry's own value field. setValue also writes the new value through to the builder and then
 * puts the iterator back in step, so iteration can continue after the put.
 */
package com.garsato.mrepo;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMutableMap;

public final class MapEntryState extends PersistentMapEntry implements KMutableMap.Entry {
    public final PersistentHashMapBuilderEntriesIterator map;
    public Object value;

    public MapEntryState(PersistentHashMapBuilderEntriesIterator map, Object key, Object value) {
        super(key, value);
        this.map = map;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        PersistentHashMapBuilderBaseIterator iterator = (PersistentHashMapBuilderBaseIterator) this.map.n;
        PersistentHashMapBuilder mapBuilder = iterator.p;
        Object key = this.m;
        // The value is written through only if the key is still in the builder. Otherwise only
        // this entry's value changes.
        if (mapBuilder.containsKey(key)) {
            boolean hasNext = iterator.o;
            if (hasNext) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                // The key the iterator currently points at is captured before put, so the path can
                // be rebuilt to it afterwards.
                TrieNodeBaseIterator current = iterator.m[iterator.n];
                Object currentKey = current.m[current.o];
                mapBuilder.put(key, newValue);
                // Rebuild the iterator path so it points at the same key again
                iterator.c(currentKey != null ? currentKey.hashCode() : 0, mapBuilder.o, currentKey, 0);
            } else {
                mapBuilder.put(key, newValue);
            }
            // This runs after either put branch, so the iterator's s matches the builder's q
            // whichever path was taken.
            iterator.s = mapBuilder.q;
        }
        return oldValue;
    }
}
