/*
 * Joins KProperty0 and Function0 in one type with a parameterless get.
 */
package com.garsato.mrepo;

import kotlin.reflect.KProperty0;
import kotlin.jvm.functions.Function0;

public interface ValueProvider extends KProperty0, Function0 {
    Object get();
}
