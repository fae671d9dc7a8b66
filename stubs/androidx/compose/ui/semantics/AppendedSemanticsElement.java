package androidx.compose.ui.semantics;

import com.garsato.mrepo.ModifierElement;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose UI's semantics modifier element (the served class is not on the
 * classpath here): the semantics block and whether it merges its descendants.
 */
public final class AppendedSemanticsElement implements ModifierElement {
    public final Function1 properties;
    public final boolean mergeDescendants;

    public AppendedSemanticsElement(Function1 properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }
}
