package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the lazy list DSL's items(list, key) wrapper (kind 0 for a LazyRow, 1 for a
 * LazyColumn): the key of the item at an index.
 */
public final class IndexedKeyLambda implements Function1 {
    final Function1 key;
    final List list;
    final int kind;

    public IndexedKeyLambda(Function1 key, List list, int kind) {
        this.key = key;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return this.key.invoke(this.list.get((Integer) index));
    }
}
