package com.garsato.mrepo;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Run on the shell executor by the libsu provider: gets the main shell and resumes the waiting
 * call with whether it is a root shell.
 */
public final class SubmitTask implements Runnable {
    public final RootServiceController provider;
    public final CancellableContinuation continuation;

    public SubmitTask(RootServiceController provider, CancellableContinuation continuation) {
        this.provider = provider;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        boolean root;
        try {
            root = ServiceLocator.getInstance().isRoot();
        } catch (NoShellException e) {
            // With no shell at all there is no root, and the waiting call still resumes.
            root = false;
        }
        // Both paths reach this line, so the continuation is resumed exactly once.
        continuation.resumeWith(root);
    }
}
