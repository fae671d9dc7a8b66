package com.garsato.mrepo

import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.Sink
import okio.Timeout
import java.io.File
import java.io.OutputStream
import java.net.InetAddress

// Stand-ins for OkHttp and Okio under the names RepoHelper and UpdateJsonFetcher use; each hands
// on to the served library.

/** OkHttpClient.Builder's fields as RepoHelper sets them; toOkHttp hands them to OkHttp's builder. */
class HttpClientBuilder {
    @JvmField var cache: HttpCache? = null
    @JvmField var routeDatabase: Any? = null
    @JvmField var protocols: List<Protocol> = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
    @JvmField var dns: Dns = Dns.SYSTEM
    @JvmField val interceptors: MutableList<Interceptor> = ArrayList()

    fun toOkHttp(): OkHttpClient.Builder {
        // routeDatabase is never handed to OkHttp's builder, so setting it has no effect.
        val builder = OkHttpClient.Builder().protocols(protocols).dns(dns)
        cache?.let { builder.cache(it.cache) }
        interceptors.forEach { builder.addInterceptor(it) }
        return builder
    }
}

/** OkHttp's disk cache in the given directory. */
class HttpCache(@JvmField val directory: File) {
    /**
     * The size is fixed here at 10 MiB (10 × 1024 × 1024 bytes), while OkHttp's Cache takes its
     * maximum size from the caller.
     */
    @JvmField val cache = Cache(directory, 10L * 1024 * 1024)
}

object HttpProtocol {
    @JvmField val PREFERRED: Protocol = Protocol.HTTP_1_1
}

/** The client's DNS: the system resolver; the client and flag are kept as given. */
class DnsResolver(@JvmField val client: OkHttpClient, @JvmField val debug: Boolean) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}

/** The client's interceptor: passes each request on unchanged. */
class RequestInterceptor(@JvmField val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Okio's sink over an OutputStream. */
class OutputSink(@JvmField val out: OutputStream, @JvmField val kind: Int, @JvmField val timeout: IoTimeout) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        timeout.throwIfReached()
        source.copyTo(out, 0, byteCount)
        source.skip(byteCount)
    }
    override fun flush() = out.flush()
    override fun close() = out.close()
    override fun timeout(): Timeout = timeout
}

class IoTimeout : Timeout()

typealias HttpBody = okhttp3.ResponseBody
typealias RequestContent = okhttp3.RequestBody
typealias DataBuffer = Buffer
typealias BufferedBody = ContentTypeSource

/** Request.Builder. */
class HttpRequestBuilder {
    @JvmField val builder = Request.Builder()
    fun url(url: String): HttpRequestBuilder { builder.url(url); return this }
    fun build(): HttpRequest = HttpRequest(builder.build())
}

/** OkHttp's Request. */
class HttpRequest(@JvmField val request: Request)

/** RealCall: a call of client for request. */
class RealCall(@JvmField val client: OkHttpClient, @JvmField val request: HttpRequest, @JvmField val forWebSocket: Boolean) {
    fun execute(): HttpResponse = HttpResponse(client.newCall(request.request).execute())
}

/** A response: its body and its status. */
class HttpResponse(@JvmField val response: Response) {
    @JvmField val body: HttpResponseBody? = response.body?.let { HttpResponseBody(it) }
    @JvmField val status: HttpStatusCode = HttpStatusCode(response.code, response.message)
    fun isSuccessful(): Boolean = response.isSuccessful
}

/** A response body. */
class HttpResponseBody(@JvmField val body: okhttp3.ResponseBody) {
    fun string(): String = body.string()
}

/** A response's status: its code and message. */
class HttpStatusCode(@JvmField val code: Int, @JvmField val message: String) {
    override fun toString() = "$code $message"
}
