/*
 * The load states DelegateHolder's updateState moves through (kind 11): unset, loading, progress
 * in percent, failure. Loading and unset give way to any state, progress only to more progress.
 */
package com.garsato.mrepo

open class LoadState(@JvmField val progress: Int)

class LoadingState : LoadState(0)

class ProgressState(progress: Int) : LoadState(progress)

class FailureState(@JvmField val error: Throwable?) : LoadState(0)

object Sentinels {
    /** The state before any: replaced by whatever state comes first. */
    @JvmField val UNSET = LoadState(0)
}

/** A state of a kind updateState doesn't know. */
class UnexpectedStateException : IllegalStateException()

/** kotlinx's marker for a null state value. */
class EmptyListenerState
