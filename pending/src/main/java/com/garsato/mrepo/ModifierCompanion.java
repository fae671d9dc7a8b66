package com.garsato.mrepo;

/**
 * Empty modifier: joining returns the other one, folding returns the initial value, and c holds
 * for any predicate.
 */
public final class ModifierCompanion implements OG {
    public static final ModifierCompanion instance = new ModifierCompanion();

    @Override
    public final boolean c(gt predicate) {
        return true;
    }

    @Override
    public final Object a(Object initial, jt operation) {
        return initial;
    }

    @Override
    public final OG j(OG other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
