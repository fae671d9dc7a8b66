package com.garsato.mrepo;

/**
 * Stand-in for libsu's NoShellException under its obfuscated name: no shell could be started or
 * initialised.
 */
public final class SK extends RuntimeException {
    public SK(String message) {
        super(message);
    }

    public SK(String message, Throwable cause) {
        super(message, cause);
    }
}
