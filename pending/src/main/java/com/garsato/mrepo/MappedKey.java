package com.garsato.mrepo;

public final class MappedKey implements ContextKey {
    public final AlignmentLines transform;
    public final ContextKey baseKey;

    public MappedKey(ContextKey contextKey, AlignmentLines alignmentLines) {
        Intrinsics.checkNotNullParameter("baseKey", contextKey);
        this.transform = alignmentLines;
        // Nested MappedKeys are collapsed, so baseKey is never itself a MappedKey.
        this.baseKey = contextKey instanceof MappedKey ? ((MappedKey) contextKey).baseKey : contextKey;
    }
}
