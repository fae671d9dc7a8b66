package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's marker of a lazy value not yet made (UNINITIALIZED_VALUE), under the name
 * DatabaseOpenHelper compares with.
 */
public final class ModalHelper {
    public static final ModalHelper MODE_13 = new ModalHelper();

    private ModalHelper() {
    }

    /** mutableStateOf's structural-equality policy. */
    public static final SharingPolicy STRUCTURAL_EQUALITY_POLICY = SharingPolicy.DEFAULT;
}
