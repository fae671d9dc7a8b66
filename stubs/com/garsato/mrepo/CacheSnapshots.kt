/*
 * Stand-ins for OkHttp's cache internals under the names CachedResponseBody uses: a cache entry's
 * snapshot (DiskLruCache.Snapshot: its parts, 0 the metadata and 1 the body) and the body source
 * that closes the snapshot with it. Media types are OkHttp's own.
 */
package com.garsato.mrepo

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.ForwardingSource
import okio.Source
import java.io.Closeable
import java.util.regex.Pattern

/** One part of a cache entry, read as a source. */
class PayloadPart(source: Source) : ForwardingSource(source)

/** A cache entry read at one moment: its parts stay readable until it is closed. */
class Payload(@JvmField val parts: List<PayloadPart>) : Closeable {
    /**
     * An exception from one part stops the rest from closing; OkHttp's snapshot closes each source
     * quietly.
     */
    override fun close() = parts.forEach { it.close() }
}

/** The body's source: closing it closes the whole snapshot. */
class LazyInitializer(part: PayloadPart, @JvmField val body: CachedResponseBody) : ForwardingSource(part) {
    override fun close() {
        body.payload.close()
        super.close()
    }
}

object MediaTypes {
    // type/subtype, as a Content-Type header starts.
    @JvmField val PATTERN: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")

    /** The header's media type; IllegalArgumentException when it is none. */
    @JvmStatic
    fun parse(value: String): MediaType = value.toMediaType()
}
