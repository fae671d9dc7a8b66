/*
 * Stand-in for androidx.arch.core's SafeIterableMap.SupportRemove: an iterator the map tells of each
 * entry it removes, so the iterator can step past it (NodeIterator).
 */
package com.garsato.mrepo;

public abstract class RemovalVisitor {
    public abstract void visit(IterableMapEntry entry);
}
