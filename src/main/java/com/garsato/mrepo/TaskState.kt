package com.garsato.mrepo

/** Where a task such as a module install stands. */
enum class TaskState {
    NON, LOADING, SUCCEEDED, FAILED;

    companion object
}

object TaskStates {
    /**
     * NON and LOADING count as unfinished; success and failure both count as finished.
     */
    @JvmStatic
    fun isFinished(state: TaskState): Boolean = state == TaskState.SUCCEEDED || state == TaskState.FAILED
}
