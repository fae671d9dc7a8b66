/*
 * Unchecked exception. The Retrofit constructor builds the message as HTTP, then the status code,
 * then the status message, for example HTTP 404 Not Found; a null response throws
 * NullPointerException with the message response == null.
 */
package com.garsato.mrepo;

import java.util.Objects;

public final class HttpException extends RuntimeException {
    /**
     * Creates an exception for the given {@code response}.
     */
    public HttpException(retrofit2.Response<?> response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").code() + " " + response.message());
        int code = response.code();
        String message = response.message();
    }

    public HttpException() {}

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
