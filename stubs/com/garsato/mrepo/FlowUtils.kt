package com.garsato.mrepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Stand-in for kotlinx's Flow.first under the name the files use; Kotlin callers pass their
// continuation explicitly, so it takes a trailing ignored one.
object FlowUtils {
    suspend fun awaitFirst(flow: Flow<*>, ignored: Any?): Any? = flow.first()
}
