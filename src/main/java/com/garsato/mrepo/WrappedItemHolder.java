/*
 * Holds a single WrappedItem, set once by the constructor.
 */
package com.garsato.mrepo;

public final class WrappedItemHolder {

    public final WrappedItem item;

    public WrappedItemHolder(WrappedItem wrappedItem) {
        this.item = wrappedItem;
    }
}
