/*
 * Finds the trusted certificate that issued a given certificate by calling a lookup method on a
 * trust manager through reflection. If the invoked method itself throws, the result is null. If
 * the method cannot be accessed, the error is raised as an AssertionError.
 */
package com.garsato.mrepo

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : RootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            val trust = findByIssuerAndSignatureMethod
                .invoke(trustManager, cert) as TrustAnchor
            trust.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
