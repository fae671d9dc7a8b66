package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the lazy list DSL's items(list, contentType) wrapper (its kind numbers the lists
 * that use it): the content type of the item at an index, none where the list gives none.
 */
public final class ContentTypeLambda implements Function1 {
    public final int kind;
    public final List list;

    public ContentTypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        this.list.get((Integer) index);
        // Always null here; the DSL gives what the caller's contentType returns for the item.
        return null;
    }
}
