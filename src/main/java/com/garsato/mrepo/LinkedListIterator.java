/*
 * Walks an OrderedTreeMap's nodes in linked order, starting at header.next and stopping on return
 * to header, which acts as the end sentinel. In mode 1 it yields each node's key, and in any other
 * mode it yields the node itself. It stores the map's modCount and fails fast with
 * ConcurrentModificationException if the map changes other than through remove.
 */
package com.garsato.mrepo;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedListIterator implements Iterator {
    public final int mode;
    /**
     * The node to return next. It equals list.header once iteration is finished.
     */
    public OrderedTreeMap.Node next;
    public final OrderedTreeMap list;
    public int expectedModCount;
    /**
     * Set by nextNode and cleared by remove, so remove is allowed once per call to next.
     */
    public OrderedTreeMap.Node lastReturned = null;

    public LinkedListIterator(OrderedTreeMap list, int mode) {
        this.mode = mode;
        this.list = list;
        this.next = list.header.next;
        this.expectedModCount = list.modCount;
    }

    public final Object nextValue() {
        return nextNode();
    }

    public final OrderedTreeMap.Node nextNode() {
        OrderedTreeMap.Node node = this.next;
        OrderedTreeMap map = this.list;
        // The end check runs before the modCount check. An exhausted iterator therefore throws
        // NoSuchElementException even after a concurrent change.
        if (node == map.header) {
            throw new NoSuchElementException();
        }
        if (map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = node.next;
        this.lastReturned = node;
        return node;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.list.header;
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextNode().key;
            default:
                return nextValue();
        }
    }

    @Override
    public final void remove() {
        OrderedTreeMap.Node node = this.lastReturned;
        if (node == null) {
            throw new IllegalStateException();
        }
        OrderedTreeMap map = this.list;
        // Resyncing expectedModCount after removeNode lets iteration continue past this iterator's
        // own removal.
        map.removeNode(node, true);
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }
}
