package com.garsato.mrepo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The store's serializer: UserPreferences to and from their protobuf message; an empty file reads
 * as the default value.
 */
public final class ProtoSerializer {
    public final UserPreferences defaultValue;

    public ProtoSerializer(UserPreferences defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The whole stream is buffered first, because parseFrom here takes a byte array rather than a
     * stream.
     */
    public UserPreferences readFrom(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        input.transferTo(bytes);
        return GeneratedMessageLite.parseFrom(PreferencesMessage.getDefaultInstance(), bytes.toByteArray()).toPreferences(defaultValue);
    }

    public void writeTo(UserPreferences value, OutputStream output) throws IOException {
        // Only the message bytes are written; the output is neither flushed nor closed here.
        output.write(PreferencesMessage.of(value).toByteArray());
    }
}
