package com.garsato.mrepo;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for Moshi's LinkedHashTreeMap: a map that keeps its entries in insertion order on a
 * ring of nodes through header, walked by LinkedListIterator. Keys are found by a walk of the ring.
 */
public final class OrderedTreeMap extends AbstractMap {
    public final Node header = new Node(null);
    public int modCount;
    private int size;

    public static final class Node implements Map.Entry {
        public final Object key;
        public Object value;
        public Node next = this;
        public Node prev = this;

        Node(Object key) {
            this.key = key;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object value) {
            Object old = this.value;
            this.value = value;
            return old;
        }
    }

    private Node find(Object key) {
        for (Node node = header.next; node != header; node = node.next) {
            if (Objects.equals(node.key, key)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        Node node = find(key);
        return node == null ? null : node.value;
    }

    @Override
    public boolean containsKey(Object key) {
        return find(key) != null;
    }

    /**
     * A null key is stored like any other here, whereas Moshi's LinkedHashTreeMap throws
     * NullPointerException on a null key.
     */
    @Override
    public Object put(Object key, Object value) {
        Node node = find(key);
        if (node == null) {
            node = new Node(key);
            node.prev = header.prev;
            node.next = header;
            header.prev.next = node;
            header.prev = node;
            size++;
            modCount++;
        }
        return node.setValue(value);
    }

    @Override
    public Object remove(Object key) {
        Node node = find(key);
        if (node == null) {
            return null;
        }
        removeNode(node, true);
        return node.value;
    }

    public void removeNode(Node node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        size--;
        modCount++;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new LinkedListIterator(OrderedTreeMap.this, 0);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public Set keySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new LinkedListIterator(OrderedTreeMap.this, 1);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
