/*
 * Walks an ObservableMap's entry iterator with one entry of lookahead. It yields wrapped entries
 * in mode 0, keys in mode 1 and values in any other mode. advance shifts nextEntry into
 * lastReturned and pulls the next entry. remove deletes lastReturned's key from the map after
 * comparing the map's modCount with the recorded one.
 */
package com.garsato.mrepo;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, IteratorMarker {
    public final int mode;
    public final ObservableMap map;
    public final Iterator entries;
    public int expectedModCount;
    public Map.Entry lastReturned;
    public Map.Entry nextEntry;

    public MapIterator(ObservableMap observableMap, Iterator it, int i) {
        this.mode = i;
        this.map = observableMap;
        this.entries = it;
        this.expectedModCount = observableMap.currentRecord().modCount;
        // Primes the lookahead so hasNext is right before the first next. lastReturned starts
        // null, so remove before next throws.
        advance();
    }

    public final void advance() {
        this.lastReturned = this.nextEntry;
        Iterator it = this.entries;
        this.nextEntry = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            // Mode 0 advances first and then checks lastReturned, so an exhausted iterator throws
            // IllegalStateException. The wrapper receives the iterator itself, not the entry.
            case 0:
                advance();
                if (this.lastReturned == null) {
                    throw new IllegalStateException();
                }
                return new MapIteratorEntry(this);
            case 1:
                // Over entries a and b, the first next returns a with nextEntry b. The second
                // returns b, after which hasNext is false.
                Map.Entry entry = this.nextEntry;
                if (entry == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry.getKey();
            default:
                Map.Entry entry2 = this.nextEntry;
                if (entry2 == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry2.getValue();
        }
    }

    @Override
    public final void remove() {
        ObservableMap map = this.map;
        // Only remove compares modCount, so a change made through another path shows up here as
        // ConcurrentModificationException.
        if (map.currentRecord().modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.lastReturned;
        if (entry == null) {
            throw new IllegalStateException();
        }
        map.remove(entry.getKey());
        // Cleared so that a second remove without next throws. modCount is re-read so this
        // iterator's own removal is not treated as concurrent.
        this.lastReturned = null;
        this.expectedModCount = map.currentRecord().modCount;
    }
}
