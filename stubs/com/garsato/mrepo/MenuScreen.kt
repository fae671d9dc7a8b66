/*
 * Stand-in for Kotlin's arity check before a cast to a function type (TypeIntrinsics), under the
 * name the files call it (MenuScreenKt.checkArity); hands on to kotlin.jvm.internal.TypeIntrinsics.
 */
package com.garsato.mrepo

fun checkArity(arity: Int, function: Any?): Any? =
    kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity)
