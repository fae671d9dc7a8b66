package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public interface KeyedElement extends Keyed {
    int $r8$clinit = 0;

    Object compose(ValueCallback callback, Continuation handle);

    @Override
    default ContextKey getKey() {
        return RepoHelper.elementKey;
    }
}
