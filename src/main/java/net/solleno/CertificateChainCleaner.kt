/*
 * Declares chain cleaning as an abstract operation and obtains the concrete cleaner for a trust
 * manager from the current TlsPlatform.
 */
package net.solleno

import tls.TlsPlatform
import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateChainCleaner {
    /**
     * Returns a cleaned chain for `chain`.
     */
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainCleaner {
            return TlsPlatform.get().buildCertificateChainCleaner(trustManager)
        }
    }
}
