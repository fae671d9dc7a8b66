/*
 * Runs the delegate under the lock, clears it, then wakes all waiting threads.
 */
package com.garsato.mrepo;

public final class SynchronizedRunnable implements Runnable {
    public Runnable delegate;

    @Override
    public final synchronized void run() {
        this.delegate.run();
        this.delegate = null;
        notifyAll();
    }
}
