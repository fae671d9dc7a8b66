/*
 * Stand-in for a composable lambda of the app whose body isn't there and whose callers
 * don't show what it shows: it composes nothing. Takes the composer and changed flags after zero,
 * one or two arguments, as the ComposableLambda that wraps it calls it.
 */
package com.garsato.mrepo

class EmptyComposable : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = kotlin.Unit
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = kotlin.Unit
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = kotlin.Unit
}
