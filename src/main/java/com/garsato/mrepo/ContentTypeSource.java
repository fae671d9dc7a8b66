/*
 * Request body source that returns a fixed content length and a buffered source, plus a media type
 * whose stored form depends on mode. Mode 0 stores the type as a string; other modes store a
 * MediaType object and return it as is.
 */
package com.garsato.mrepo;

import java.util.regex.Pattern;
import okhttp3.MediaType;
import okio.BufferedSource;

public final class ContentTypeSource extends RequestBodySource {
    public final int mode;
    public final Object contentType;
    public final long contentLength;
    public final BufferedSource source;

    public ContentTypeSource(Object contentType, long j, BufferedSource bufferedSource, int i) {
        this.mode = i;
        this.contentType = contentType;
        this.contentLength = j;
        this.source = bufferedSource;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        Object contentType = this.contentType;
        switch (this.mode) {
            case 0:
                // Mode 0 keeps the content type as a string that is parsed on demand.
                MediaType mediaType = null;
                String str = (String) contentType;
                if (str != null) {
                    try {
                        // A null or unparsable string yields null instead of an exception, and
                        // parsing repeats on every call.
                        mediaType = MediaType.get(str);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return mediaType;
            default:
                // This is an unchecked cast, so a stored value that is not a MediaType throws
                // ClassCastException here.
                return (MediaType) contentType;
        }
    }

    @Override
    public final BufferedSource source() {
        // Both branches return the same stored source.
        switch (this.mode) {
            case 0:
                return this.source;
            default:
                return this.source;
        }
    }
}
