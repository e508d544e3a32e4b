/*
 * Contract for finding an X509Certificate that matches a given certificate by issuer and
 * signature.
 */
package app.security;

import java.security.cert.X509Certificate;

public interface CertificateIssuerLookup {

    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
