/*
 * Stand-ins for lifecycle's saved-state parts that SavedStateHandlesSaver (its
 * SavedStateHandlesProvider) calls, under their obfuscated names (lifecycle-viewmodel-savedstate is
 * not on the classpath here): wW = SavedStateRegistry.SavedStateProvider (a = saveState),
 * xW = SavedStateRegistry (a = consumeRestoredStateForKey), Jc0 = ViewModelStoreOwner,
 * Z40 = lazy { }, HandlesFactory = the owner's
 * savedStateHandlesVM lookup (SavedStateHandlesVM.java). The handles are SavedStateHandle (ViewModel.kt).
 */
package com.garsato.mrepo

import android.os.Bundle

fun interface wW {
    fun a(): Bundle
}

/** The restored state: each key's bundle is handed out once, then forgotten. */
class xW(restored: Bundle?) {
    private val restored: Bundle? = restored?.let { Bundle(it) }

    fun a(key: String): Bundle? {
        val state = restored?.getBundle(key)
        restored?.remove(key)
        return state
    }
}

interface Jc0 : StoreOwner {
    /** The owner's view models by key, kept as long as the owner lives. */
    val viewModelStore: MutableMap<String, ViewModel>
}

class Z40(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** kind 3: the owner's SavedStateHandlesVM, made on first use. */
class HandlesFactory(private val kind: Int, private val owner: Jc0) : () -> Any? {
    override fun invoke(): Any? =
        owner.viewModelStore.getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { SavedStateHandlesVM() }
}
