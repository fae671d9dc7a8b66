/*
 * Stand-ins for what ComposeUpdater.currentWindow reads and remembers: an owner from a composition
 * local, and the state made from it and the context (a shared default where there is no owner).
 */
package com.garsato.mrepo

import android.content.Context

interface WindowOwner

interface WindowState

class ContextWindowState(@JvmField val context: Context, @JvmField val owner: WindowOwner) : WindowState

class DefaultWindowState private constructor() : WindowState {
    companion object {
        @JvmField val INSTANCE = DefaultWindowState()
    }
}

object LocalWindowOwners {
    @JvmField val current = CompositionLocal { null }
}
