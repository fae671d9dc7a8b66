/*
 * IOException subtype passing its message and cause straight to IOException.
 */
package com.garsato.mrepo;

import java.io.IOException;

public final class RepoIoException extends IOException {
    public RepoIoException(String str, Throwable th) {
        super(str, th);
    }
}
