/*
 * Indexes CA certificates so a certificate's issuer can be found. The constructor groups
 * certificates by subject name, and findByIssuerAndSignature looks up the issuer name, then checks
 * signatures against each candidate.
 */
package net.solleno

import okhttp3.internal.tls.TrustRootIndex as TrustRootLookup
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateIndex(vararg caCerts: X509Certificate) : TrustRootLookup {
    /**
     * Keyed by each CA's subject, which matches the issuer name on certificates it signed; a
     * certificate passed twice is stored once in its set.
     */
    private val certsByIssuer: MutableMap<X500Principal, MutableSet<X509Certificate>> =
        mutableMapOf()

    init {
        for (cert in caCerts) {
            val subject = cert.subjectX500Principal
            var issuerCertSet = certsByIssuer[subject]
            if (issuerCertSet == null) {
                issuerCertSet = mutableSetOf()
                certsByIssuer[subject] = issuerCertSet
            }
            issuerCertSet.add(cert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val potentialCaCerts = certsByIssuer[issuer] ?: return null

        // The first CA cert whose public key verifies the signature wins
        for (potentialCaCert in potentialCaCerts)
            // A failed verify throws, and the loop moves to the next candidate; null results when
            // no candidate verifies or no CA has that name.
            try {
                cert.verify(potentialCaCert.publicKey)
                return potentialCaCert
            } catch (e: Exception) {
            }

        return null
    }

    /**
     * Compares the grouped maps, so indexes built from the same certificates in a different order
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
                other is CertificateIndex &&
                other.certsByIssuer == this.certsByIssuer

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
