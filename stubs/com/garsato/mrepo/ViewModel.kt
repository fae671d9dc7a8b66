/*
 * Stand-in for androidx.lifecycle's ViewModel and SavedStateHandle: a view model owns a coroutine
 * scope on the main thread (viewModelScope), cancelled when it is cleared; the saved state handle
 * holds the navigation arguments the view model reads. Its closeables are closed when it is cleared.
 */
package com.garsato.mrepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    @JvmField val viewModelScope: CoroutineScope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + MainThreadDispatcher)
    @JvmField val closeableSet: CloseableSet? = CloseableSet()

    protected open fun onCleared() {}

    fun clear() {
        viewModelScope.cancel()
        closeableSet?.clear()
        onCleared()
    }
}

class SavedStateHandle(private val values: Map<String, Any?>) {
    fun get(key: String): Any? = values[key]
}
