/*
 * Iterates linked map entries from the node in next to the node in last. The walk follows next
 * links when direction is 0 and previous links otherwise. visit moves the cursor and the end node
 * off a given node so that iteration skips it. hasNext is simply next being non-null.
 */
package com.garsato.mrepo;

import java.util.Iterator;

public final class NodeIterator extends RemovalVisitor implements Iterator {
    public final int direction;
    public IterableMapEntry last;
    public IterableMapEntry next;

    public NodeIterator(IterableMapEntry node, IterableMapEntry node2, int i) {
        this.direction = i;
        this.last = node2;
        this.next = node;
    }

    @Override
    public final void visit(IterableMapEntry node) {
        IterableMapEntry node2 = this.last;
        // If the node is both the cursor and the end, only that node was left, so both fields are
        // cleared and hasNext becomes false.
        if (node2 == node && node == this.next) {
            this.next = null;
            this.last = null;
        }
        if (this.last == node) {
            // When the end node goes, the end steps back one node against the walk direction.
            this.last = successor(node2);
        }
        IterableMapEntry node3 = this.next;
        if (node3 == node) {
            IterableMapEntry node4 = this.last;
            // When the cursor node goes, it advances along the walk. If that node was also the
            // end, or no end is set, iteration stops instead.
            this.next = (node3 == node4 || node4 == null) ? null : predecessor(node3);
        }
    }

    /**
     * Steps against the walk direction: previous links for direction 0, next links otherwise.
     */
    public final IterableMapEntry successor(IterableMapEntry node) {
        switch (this.direction) {
            case 0:
                return node.previous;
            default:
                return node.next;
        }
    }

    /**
     * Steps along the walk direction; this is the step next() uses to advance.
     */
    public final IterableMapEntry predecessor(IterableMapEntry node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        IterableMapEntry node = this.next;
        IterableMapEntry node2 = this.last;
        // Returns the current node and advances. Reaching the end node sets the cursor to null, so
        // with nodes A, B and C, where next is A and last is C, the calls yield A, B, C and then
        // hasNext is false.
        this.next = (node == node2 || node2 == null) ? null : predecessor(node);
        return node;
    }
}
