package com.garsato.mrepo

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket

// Stand-ins for OkHttp's platform internals under the names the files use.

/** OkHttp's TrustRootIndex: finds a trusted root certificate by issuer and signature. */
interface RootIndex : okhttp3.internal.tls.TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
}

/** OkHttp's SocketAdapter: a matches the socket, b its selected protocol, c supported, d configures TLS. */
interface SocketAdapter {
    fun a(sslSocket: SSLSocket): Boolean
    fun b(sslSocket: SSLSocket): String?
    fun c(): Boolean
    fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)
}

/** OkHttp's DeferredSocketAdapter.Factory: a matches the socket, c makes its adapter. */
interface DeferredSocketAdapterFactory {
    fun a(sslSocket: SSLSocket): Boolean
    fun c(sslSocket: SSLSocket): SocketAdapter
}

