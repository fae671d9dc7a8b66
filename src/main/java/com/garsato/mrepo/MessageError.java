/*
 * MessageParseException subtype that only forwards its message string to the parent constructor.
 */
package com.garsato.mrepo;

public final class MessageError extends MessageParseException {
    public MessageError(String string) {
        super(string);
    }
}
