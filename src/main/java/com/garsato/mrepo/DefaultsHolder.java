/*
 * Exposes one shared DefaultsPair built from the node constructor and structural equality policy.
 */
package com.garsato.mrepo;

public abstract class DefaultsHolder {
    public static final DefaultsPair defaults = new DefaultsPair(NodeOps.Constructor, ModalHelper.STRUCTURAL_EQUALITY_POLICY);
}
