/*
 * Stand-ins for what EmojiStartupDelegate uses: a lifecycle observer told only of creation
 * (DefaultLifecycleObserver.onCreate), Handler.createAsync, and the delayed emoji load task.
 */
package com.garsato.mrepo

import android.os.Handler
import android.os.Looper

/** Hears ON_CREATE of a Lifecycle as onCreate(owner). */
interface CreateObserver : LifecycleEventObserver {
    fun onCreate(owner: LifecycleOwner)

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_CREATE) onCreate(lifecycleOwner)
    }
}

object HandlerFactory {
    /**
     * Handler.createAsync exists from API 28 only; HandlerCompat.createAsync falls back on older
     * releases, this stub doesn't.
     */
    @JvmStatic fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}

/** Loads EmojiCompat (here: the stand-in, loaded at once). */
class EmojiInitTask : Runnable {
    override fun run() {
        CallbackRegistry.getInstance()
    }
}
