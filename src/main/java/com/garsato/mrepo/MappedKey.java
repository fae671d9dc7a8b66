/*
 * A context key that pairs a transform function with a base key.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

public final class MappedKey implements ContextKey {
    public final Function1 transform;
    public final ContextKey baseKey;

    public MappedKey(ContextKey contextKey, Function1 alignmentLines) {
        Intrinsics.checkNotNullParameter("baseKey", contextKey);
        this.transform = alignmentLines;
        // Nested keys collapse: wrapping a MappedKey stores that key's own base key, so baseKey is
        // never itself a MappedKey.
        this.baseKey = contextKey instanceof MappedKey ? ((MappedKey) contextKey).baseKey : contextKey;
    }
}
