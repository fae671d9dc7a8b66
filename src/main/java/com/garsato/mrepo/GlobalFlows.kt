package com.garsato.mrepo

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide flows: whether the root service's module manager is bound (set by Environment). */
object GlobalFlows {
    /**
     * Starts false, so readers see the manager as unbound until Environment sets it.
     */
    @JvmField val state = MutableStateFlow(false)
}
