/*
 * Holds a value and a visibility flag as observable state, with visibility starting at false. The
 * value is checked for null only after its state has been created.
 */
package com.garsato.mrepo;

public final class VisibilityStateHolder {
    public final MutableStateHolder value$delegate;
    public final MutableStateHolder visible$delegate = ComposeUtils.mutableStateOf(Boolean.FALSE, SharingPolicy.DEFAULT);

    public VisibilityStateHolder(Object value) {
        this.value$delegate = ComposeUtils.mutableStateOf(value, SharingPolicy.DEFAULT);
        Intrinsics.checkNotNull(value);
    }
}
