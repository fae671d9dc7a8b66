/*
 * Cancels target when a scope starts or restarts; a skip does nothing.
 */
package com.garsato.mrepo;

public final class ScopeCallbacks implements ScopeObserver {
    public final ScopeTarget target;

    public ScopeCallbacks(ScopeTarget target) {
        this.target = target;
    }

    @Override
    public final void onStart() {
        target.cancel();
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onRestart() {
        target.cancel();
    }
}
