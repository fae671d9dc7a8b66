/*
 * Stand-in for androidx.lifecycle's ViewModel and SavedStateHandle: a view model owns a coroutine
 * scope on the main thread (viewModelScope), cancelled when it is cleared; the saved state handle
 * holds the navigation arguments the view model reads. Its closeables are closed when it is cleared.
 */
package com.garsato.mrepo

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class ViewModel {
    @JvmField val closeableSet: CloseableSet? = CloseableSet()
    // The app's CloseableCoroutineScope, closed with the view model's other closeables.
    @JvmField val viewModelScope: CoroutineScope = CoroutineScopeHolder(SupervisorJob() + MainThreadDispatcher).also { closeableSet!!.closeables.add(it) }

    protected open fun onCleared() {}

    fun clear() {
        closeableSet?.clear()
        onCleared()
    }
}

class SavedStateHandle(private val values: Map<String, Any?>) {
    fun get(key: String): Any? = values[key]

    /** Saves its keys and values side by side, as lifecycle's SavedStateHandle does. */
    @JvmField val savedStateProvider = SavedStateProvider {
        Bundle().apply {
            putStringArrayList("keys", ArrayList(values.keys))
            putSerializable("values", ArrayList(values.values))
        }
    }
}
