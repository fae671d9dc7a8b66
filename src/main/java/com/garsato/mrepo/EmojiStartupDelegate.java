/*
 * Defers emoji initialization until a lifecycle reports creation: onCreate posts an EmojiInitTask
 * to the main thread with a 500 ms delay and then unregisters itself from startup.
 */
package com.garsato.mrepo;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartupDelegate implements CreateObserver {
	public final Lifecycle startup;
	public final EmojiCompatInitializer initializer;

	public EmojiStartupDelegate(EmojiCompatInitializer initializer, Lifecycle startup) {
		this.initializer = initializer;
		this.startup = startup;
	}

	@Override
	public final void onCreate(LifecycleOwner owner) {
		// Start loading shortly after creation, then stop observing
		Handler handler = Build.VERSION.SDK_INT >= 28
			? HandlerFactory.createAsync(Looper.getMainLooper())
			: new Handler(Looper.getMainLooper());
		handler.postDelayed(new EmojiInitTask(), 500L);
		// Unregistering right after posting means a later create event on this lifecycle schedules
		// no second task.
		startup.removeObserver(this);
	}
}
