package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/** A licence reference as its line on the licence card: the reference itself. */
public final class ReferenceLine implements Function1 {
    @Override
    public final Object invoke(Object reference) {
        // A null reference becomes the text "null", as String.valueOf gives.
        return String.valueOf(reference);
    }
}
