package com.garsato.mrepo;

import java.util.List;

public final class VisibilityObserver implements LifecycleEventListener {
	public final boolean resumed;
	public final List<ObservedItem> observers;
	public final ObservedItem item;

	public VisibilityObserver(final ObservedItem itemDelegator,
							  final List<ObservedItem> visibleItems, final boolean mustBeResumed) {
		this.resumed = mustBeResumed;
		this.observers = visibleItems;
		this.item = itemDelegator;
	}

	/**
	 * Keeps the shared list in step with lifecycle events: start adds the item and stop removes
	 * it.
	 */
	@Override
	public final void onStateChanged(final LifecycleSource source, final LifecycleEvent event) {
		// When resumption is assumed, the item counts as visible before any event arrives
		if (resumed && !observers.contains(item)) observers.add(item);
		// The contains checks keep the item in the list at most once.
		if (event == LifecycleEvent.ON_START && !observers.contains(item)) observers.add(item);
		if (event == LifecycleEvent.ON_STOP) observers.remove(item);
	}
}
