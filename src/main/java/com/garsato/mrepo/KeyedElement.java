/*
 * An element interface whose default getKey returns RepoHelper.elementKey, so every implementer
 * shares one key unless it overrides getKey.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface KeyedElement extends Keyed {
    int $r8$clinit = 0;

    Object compose(Function1 callback, Continuation handle);

    @Override
    default ContextKey getKey() {
        return RepoHelper.elementKey;
    }
}
