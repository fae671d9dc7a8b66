/*
 * Wraps a fixed SetItem array with mutable index, count and dirty fields that start at -1, -1 and
 * false.
 */
package com.garsato.mrepo;

public final class ItemSet {

    public int index = -1;

    public int count = -1;

    public boolean dirty = false;

    public final SetItem[] items;

    public ItemSet(SetItem... items) {
        this.items = items;
    }
}
