/*
 * Stand-in for the composable that CompositionCallback restarts, whose body isn't there: its
 * parameters (an enabled flag, two packed values, a kind) name no text or content, so it composes
 * nothing but its own restart group.
 */
package com.garsato.mrepo

object Composables {
    @JvmStatic
    fun content(enabled: Boolean, start: Long, end: Long, composer: Composer, changed: Int, mode: Int) {
        composer.startRestartGroup(mode)
        composer.endRestartGroup()?.updateScope { c, _ -> content(enabled, start, end, c as Composer, changed or 1, mode) }
    }
}
