/*
 * Cancellation exception whose message names the timeout, so 500 gives "Timed out waiting for 500
 * ms". fillInStackTrace sets StackTraces.b instead of capturing a trace.
 */
package com.garsato.mrepo;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long timeoutMillis) {
        super("Timed out waiting for " + timeoutMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(StackTraces.b);
        return this;
    }
}
