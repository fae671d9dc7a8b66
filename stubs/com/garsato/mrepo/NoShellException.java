package com.garsato.mrepo;

/**
 * Stand-in for libsu's NoShellException: no shell could be started or initialised.
 */
public final class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }

    public NoShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
