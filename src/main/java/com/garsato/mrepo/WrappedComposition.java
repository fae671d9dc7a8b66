/*
 * Wraps a composition owned by a Compose host view and ties it to a lifecycle. setContent waits,
 * through a callback registered on the view, until the view's tree owners are available.
 * onStateChanged disposes on ON_DESTROY and reapplies lastContent on ON_CREATE unless already
 * disposed. dispose does its own cleanup only once but always forwards to the wrapped composition.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

public final class WrappedComposition implements Composition, LifecycleEventObserver {
    public boolean disposed;
    public Function2 lastContent;
    public Lifecycle onDisposed;
    public final Composition original;
    public final ComposeOwnerView view;

    public WrappedComposition(ComposeOwnerView composeOwnerView, CompositionImpl compositionImpl) {
        this.view = composeOwnerView;
        this.original = compositionImpl;
        // Starts from the default content so that an ON_CREATE before any setContent call still
        // has content to apply.
        this.lastContent = ComposableDefaults.content;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // Clears the view's wrapped_composition_tag entry.
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            Lifecycle lifecycle = this.onDisposed;
            if (lifecycle != null) {
                // onDisposed is the lifecycle being observed; removing the observer stops further
                // lifecycle events from reaching this object.
                lifecycle.removeObserver(this);
            }
        }
        // This call sits outside the guard, so repeated dispose calls still reach the wrapped
        // composition each time.
        this.original.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else {
            if (event != LifecycleEvent.ON_CREATE || this.disposed) {
                return;
            }
            setContent(this.lastContent);
        }
    }

    @Override
    public final void setContent(Function2 content) {
        ViewTreeOwnersCallback callback = new ViewTreeOwnersCallback(this, 10, content);
        this.view.setOnViewTreeOwnersAvailable(callback);
    }
}
