/*
 * Appends a semantics element to a modifier chain, and holds a shared atomic counter that starts
 * at 0.
 */
package com.garsato.mrepo;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;

public abstract class SemanticsModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        // The new semantics element is chained after the existing modifier.
        return modifier.then(new AppendedSemanticsElement(properties, mergeDescendants));
    }
}
