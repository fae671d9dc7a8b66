/*
 * Concrete map iterator that passes its root node and entry array to the shared base.
 */
package com.garsato.mrepo;

public final class PersistentMapIterator extends PersistentMapIteratorBase {
    public PersistentMapIterator(PersistentMapNode persistentMapNode, MapEntry[] mapEntryArr) {
        super(persistentMapNode, mapEntryArr);
    }
}
