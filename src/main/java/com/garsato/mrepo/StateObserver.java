/*
 * An observer that must implement onResult; onReset defaults to doing nothing.
 */
package com.garsato.mrepo;

public interface StateObserver extends ObserverBase {
    void onResult(ResultState result);

    default void onReset() {
        // no-op
    }
}
