package com.garsato.mrepo;

public final class VisibilityStateHolder {
    public final MutableStateHolder value$delegate;
    /**
     * Visibility starts as false. Both states use the structural equality policy.
     */
    public final MutableStateHolder visible$delegate = ComposeUtils.newState(Boolean.FALSE, ModalHelper.STRUCTURAL_EQUALITY_POLICY);

    public VisibilityStateHolder(Object value) {
        this.value$delegate = ComposeUtils.newState(value, ModalHelper.STRUCTURAL_EQUALITY_POLICY);
        ComposeUtils.checkValue(value);
    }
}
