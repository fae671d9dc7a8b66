/*
 * Adds itself to owner.observers in onStart and removes itself in onStop, so owner must be set
 * before onStart.
 */
package com.garsato.mrepo;

public final class StateObserver2 extends UiNode implements ObserverNode {
    public Owner owner;

    @Override
    public final void onStart() {
        owner.observers.add(this);
    }

    @Override
    public final void onStop() {
        owner.observers.remove(this);
    }
}
