/*
 * Stand-in for Kotlin's arity check before a cast to a function type (TypeIntrinsics), under the
 * name the files call it (MenuScreenKt.checkArity); hands on to kotlin.jvm.internal.TypeIntrinsics.
 */
package com.garsato.mrepo

fun checkArity(arity: Int, function: Any?): Any? =
    kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity)

/** The ripple alphas a theme gives by default (dragged, focused, hovered, pressed). */
@JvmField val DEFAULT_ALPHA = AlphaSet(0.16f, 0.1f, 0.08f, 0.1f)

/** The Modules screen's menu sheet, under the name the files call it; the app's own is MenuSheets.modulesMenu. */
fun MenuSheet(onClose: () -> Any?, menu: ModulesMenu, setMenu: (Any?) -> Any?, composer: Composer, changed: Int) =
    MenuSheets.modulesMenu(onClose, menu, setMenu, composer, changed)
