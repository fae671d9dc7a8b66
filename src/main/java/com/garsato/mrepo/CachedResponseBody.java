/*
 * OkHttp response body served from a stored payload. The body bytes come from the payload's second
 * part, which is wrapped once in the constructor into a single buffered source. Content type and
 * length are parsed on demand from header strings kept alongside. Missing or malformed headers
 * give a null type and a length of -1 instead of throwing.
 */
package com.garsato.mrepo;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class CachedResponseBody extends ResponseBody {
    public final Payload payload;
    public final String contentTypeHeader;
    public final String contentLengthHeader;
    public final BufferedSource bodySource;

    public CachedResponseBody(Payload payload, String contentTypeHeader, String contentLengthHeader) {
        this.payload = payload;
        this.contentTypeHeader = contentTypeHeader;
        this.contentLengthHeader = contentLengthHeader;
        // Index 1 is the part read as the body, so the payload is expected to hold at least two
        // parts.
        PayloadPart payloadPart = (PayloadPart) payload.parts.get(1);
        this.bodySource = Okio.buffer(new LazyInitializer(payloadPart, this));
    }

    @Override
    public final long contentLength() {
        Long longOrNull;
        String str = this.contentLengthHeader;
        // -1 is OkHttp's value for an unknown length; a missing header and a non-numeric one such
        // as "12a" both end here or in the catch below.
        if (str == null) {
            return -1L;
        }
        byte[] emptyBytes = ListUtils.EMPTY_BYTES;
        try {
            longOrNull = Long.valueOf(Long.parseLong(str));
        } catch (NumberFormatException unused) {
            longOrNull = null;
        }
        return longOrNull != null ? longOrNull.longValue() : -1L;
    }

    @Override
    public final MediaType contentType() {
        String str = this.contentTypeHeader;
        // An absent header gives null, and an unparsable one is turned from
        // IllegalArgumentException into null as well.
        if (str == null) {
            return null;
        }
        Pattern pattern = MediaTypes.PATTERN;
        try {
            return MediaTypes.parse(str);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final BufferedSource source() {
        // Each call returns the same source instance built in the constructor.
        return this.bodySource;
    }
}
