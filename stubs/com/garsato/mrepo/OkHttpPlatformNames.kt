package com.garsato.mrepo

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket

// Stand-ins for OkHttp's platform internals under the names the files use.

/** OkHttp's TrustRootIndex: finds a trusted root certificate by issuer and signature. */
interface RootIndex : okhttp3.internal.tls.TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
}

/** OkHttp's SocketAdapter. */
interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun isSupported(): Boolean
    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)
}

/** OkHttp's DeferredSocketAdapter.Factory. */
interface DeferredSocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun create(sslSocket: SSLSocket): SocketAdapter
}

