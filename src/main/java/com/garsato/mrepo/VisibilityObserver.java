package com.garsato.mrepo;

import java.util.List;

public final class VisibilityObserver implements LifecycleEventObserver {
	public final boolean resumed;
	public final List<NavBackStackEntry> observers;
	public final NavBackStackEntry item;

	public VisibilityObserver(final NavBackStackEntry itemDelegator,
							  final List<NavBackStackEntry> visibleItems, final boolean mustBeResumed) {
		this.resumed = mustBeResumed;
		this.observers = visibleItems;
		this.item = itemDelegator;
	}

	/**
	 * Keeps the shared list in step with lifecycle events: start adds the item and stop removes
	 * it.
	 */
	@Override
	public final void onStateChanged(final LifecycleOwner source, final LifecycleEvent event) {
		// When resumption is assumed, the item counts as visible as the owner comes up (create,
		// start, resume); a pause, stop or destroy does not bring it back.
		if (resumed && event.ordinal() <= LifecycleEvent.ON_RESUME.ordinal() && !observers.contains(item)) observers.add(item);
		// The contains checks keep the item in the list at most once.
		if (event == LifecycleEvent.ON_START && !observers.contains(item)) observers.add(item);
		if (event == LifecycleEvent.ON_STOP) observers.remove(item);
	}
}
