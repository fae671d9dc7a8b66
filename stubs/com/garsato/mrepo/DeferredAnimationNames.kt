/*
 * Stand-ins for Compose animation's Transition as LazyNodeHolder (its deferred animation) reads it,
 * and the deferred animation's data. Nothing animates here: each value is at its target at once.
 */
package com.garsato.mrepo

/** A transition's states (current and target) and the values animated on it (see also StateTransition). */
open class ComposeSlotTable(initial: Any?) {
    @JvmField val currentState = MutableStateHolder(initial)
    @JvmField val targetState = MutableStateHolder(initial)
    @JvmField val cacheEntries = ArrayList<ComposeCacheEntry>()

    /** The state the values start from. */
    fun getSlotKey(): Any? = currentState.getValue()

    /** The segment from the current to the target state. */
    fun getEpoch() = ContentTransitionScope(currentState.getValue(), targetState.getValue())
}

/** A deferred animation's data: its value, transition spec (first) and value of a state (second). */
class ComposeNode(
    @JvmField val holder: LazyNodeHolder, @JvmField val entry: ComposeCacheEntry,
    @JvmField var first: Function1<Any?, Any?>, @JvmField var second: Function1<Any?, Any?>
) {
    fun getValue(): Any? = entry.state.getValue()

    /** Moves the value to the one of the segment's target state. */
    fun update(segment: ContentTransitionScope) {
        entry.state.setValue(second.invoke(segment.targetState))
    }
}
