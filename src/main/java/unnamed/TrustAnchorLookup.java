/*
 * Finds the trusted certificate that issued a given certificate by reflectively calling a supplied
 * method on an X509TrustManager, which returns a TrustAnchor. Two lookups are equal when they wrap
 * equal trust managers and equal methods.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorLookup implements TrustAnchorFinder {

    public final Method findByIssuerAndSignatureMethod;
    public final X509TrustManager trustManager;

    public TrustAnchorLookup(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
        this.trustManager = trustManager;
    }

    @Override
    public final X509Certificate findTrustedCertificate(X509Certificate x509Certificate) {

        X509Certificate trustedCert = null;

        try {

            // The certificate is the only argument passed; a null anchor yields a null result.
            TrustAnchor anchor = (TrustAnchor) findByIssuerAndSignatureMethod.invoke(trustManager, x509Certificate);

            if (anchor != null) {
                trustedCert = anchor.getTrustedCert();
            }

        } catch (IllegalAccessException e) {
            // A failure to access the method becomes an error through ExceptionFactory. An
            // InvocationTargetException, raised when the called method itself throws, is
            // swallowed, and null is returned.
            throw ExceptionFactory.newError("unable to get issues and signature", e);
        } catch (InvocationTargetException ignored) {
        }

        return trustedCert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TrustAnchorLookup)) {
            return false;
        }

        TrustAnchorLookup lookup = (TrustAnchorLookup) obj;

        return trustManager.equals(lookup.trustManager) &&
                findByIssuerAndSignatureMethod.equals(lookup.findByIssuerAndSignatureMethod);
    }

    @Override
    public final int hashCode() {
        int trustManagerHashCode = trustManager.hashCode();
        int methodHashCode = findByIssuerAndSignatureMethod.hashCode();
        // Combines both hashes with a factor of 31, using the same two fields as equals so equal
        // lookups hash alike.
        return (methodHashCode * 31) + trustManagerHashCode;
    }
}
