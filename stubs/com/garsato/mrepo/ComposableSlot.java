package com.garsato.mrepo;

/**
 * A function of three arguments (kotlin.jvm.functions.Function3), as the files name the
 * transforms and composable slots that take three.
 */
public interface ComposableSlot extends kotlin.jvm.functions.Function3 {
}
