/*
 * Stand-ins for lifecycle's saved-state parts that SavedStateHandlesSaver (its
 * SavedStateHandlesProvider) calls (lifecycle-viewmodel-savedstate is not on the classpath here):
 * SavedStateRegistry.SavedStateProvider (a = saveState), SavedStateRegistry
 * (a = consumeRestoredStateForKey), ViewModelStoreOwner, and HandlesFactory = the owner's
 * savedStateHandlesVM lookup (SavedStateHandlesVM.java), which Kotlin's lazy { } runs. The handles are
 * SavedStateHandle (ViewModel.kt).
 */
package com.garsato.mrepo

import android.os.Bundle

fun interface SavedStateProvider {
    fun a(): Bundle
}

/** The restored state: each key's bundle is handed out once, then forgotten. */
class SavedStateRegistry(restored: Bundle?) {
    private val restored: Bundle? = restored?.let { Bundle(it) }

    /**
     * Never throws: androidx's registry throws IllegalStateException when asked before its state
     * is restored.
     */
    fun a(key: String): Bundle? {
        val state = restored?.getBundle(key)
        restored?.remove(key)
        return state
    }
}

interface ViewModelStoreOwner : StoreOwner {
    /** The owner's view models by key, kept as long as the owner lives. */
    val viewModelStore: MutableMap<String, ViewModel>
}

/** kind 3: the owner's SavedStateHandlesVM, made on first use. */
class HandlesFactory(private val kind: Int, private val owner: ViewModelStoreOwner) : () -> Any? {
    override fun invoke(): Any? =
        owner.viewModelStore.getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { SavedStateHandlesVM() }
}
