package com.garsato.mrepo

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.io.OutputStream

// The bodies of RepoHelper.download and RepoHelper.request, run on the IO dispatcher.

private fun failureOf(response: okhttp3.Response): Throwable {
    // A response with no body reads as "404 Not Found"; string() consumes the body.
    val text = response.body?.string() ?: "404 Not Found"
    // An HTML error page says nothing useful, so it reads as "404 Not Found", as in UpdateJsonFetcher.
    return RuntimeException(if (RepoHelper.containsHtml(text)) "404 Not Found" else text)
}

/** Writes the body at url to output, telling onProgress the share done when the length is known. */
class DownloadBlock(
    @JvmField val url: String,
    @JvmField val output: OutputStream,
    @JvmField val onProgress: ProgressCallback
) : suspend (CoroutineScope) -> Result<Any?> {
    /**
     * Any throw, an HTTP failure included, becomes a failed Result instead of escaping.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        RepoHelper.buildClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw failureOf(response)
            // runCatching turns a missing body on a successful response into a failure.
            val body = response.body!!
            // contentLength is -1 when the length is unknown, so progress is reported only for
            // positive lengths.
            val total = body.contentLength()
            val buffer = ByteArray(8192)
            var done = 0L
            body.byteStream().use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // For example, 4096 of 16384 bytes done reports 0.25.
                    if (total > 0) onProgress.onProgress(done.toFloat() / total)
                }
            }
            // The output is flushed but left open for the caller.
            output.flush()
            kotlin.Unit
        }
    }
}

/** Reads the body at url as text. */
class RequestBlock(@JvmField val url: String) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        RepoHelper.buildClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw failureOf(response)
            response.body!!.string()
        }
    }
}
