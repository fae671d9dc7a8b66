/*
 * Stand-in for Compose animation's enter and exit transitions and the scope that route transitions
 * run in. Nothing animates here: a transition only records its fade and scale, and plus joins two.
 */
package com.garsato.mrepo

/** The scope a route's transition lambdas receive (AnimatedContentTransitionScope). */
class ContentTransitionScope(@JvmField val initialState: Any?, @JvmField val targetState: Any?)

open class Transition(@JvmField val fade: Boolean, @JvmField val initialScale: Float?)

class EnterTransition(fade: Boolean, initialScale: Float?) : Transition(fade, initialScale) {
    fun plus(other: EnterTransition) = EnterTransition(fade || other.fade, initialScale ?: other.initialScale)
}

class ExitTransition(fade: Boolean, initialScale: Float?) : Transition(fade, initialScale) {
    fun plus(other: ExitTransition) = ExitTransition(fade || other.fade, initialScale ?: other.initialScale)
}

object TransitionSpecs {
    /** scaleIn(spec, initialScale): bit 2 of mask means initialScale was omitted (0). */
    @JvmStatic
    fun scaleEnter(spec: Any?, initialScale: Float, mask: Int) = EnterTransition(false, if (mask and 2 != 0) 0f else initialScale)

    @JvmStatic
    fun fadeEnter(spec: Any?, mask: Int) = EnterTransition(true, null)

    @JvmStatic
    fun fadeExit(spec: Any?, mask: Int) = ExitTransition(true, null)
}
