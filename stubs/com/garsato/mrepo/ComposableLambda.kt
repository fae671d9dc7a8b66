/*
 * Stand-in for Compose's composable lambda: a composable function value kept under a fixed key.
 * Each call runs in a restart group of that key, so a state read inside it recomposes just the
 * lambda's body.
 */
package com.garsato.mrepo


/**
 * Setting block invalidates nothing and tracked is never read; Compose's lambda recomposes the
 * scopes that called it when its block changes.
 */
class ComposableLambda(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField var block: Any?) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = (composer as Composer).startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?) -> Any?).invoke(c, changed)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(nc, (changed as Int) or 1) }
        return result
    }

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        val c = (composer as Composer).startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?) -> Any?).invoke(p1, c, changed)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, nc, (changed as Int) or 1) }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? {
        val c = (composer as Composer).startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, c, changed)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, nc, (changed as Int) or 1) }
        return result
    }
}
