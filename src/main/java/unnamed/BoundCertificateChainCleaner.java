package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Rebuilds a peer chain from the leaf toward a certificate found by the trust index. Equality and
 * hash depend only on that index.
 */
public final class BoundCertificateChainCleaner extends ActivityUtils2 {
    public final TrustAnchorFinder trustRootIndex;

    public BoundCertificateChainCleaner(TrustAnchorFinder trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BoundCertificateChainCleaner
                && ((BoundCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override public int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override public final List clean(String hostname, List unverifiedChain)
            throws SSLPeerUnverifiedException {
        // The caller's list is copied so that used certificates can be removed without changing
        // it. The first entry is always taken as the leaf. An empty list makes removeFirst throw
        // NoSuchElementException before any check runs.
        Deque<Certificate> queue = new ArrayDeque<>(unverifiedChain);
        List<Certificate> chain = new ArrayList<>();
        chain.add(queue.removeFirst());
        boolean trustedCertFound = false;
        // Each pass adds at most one certificate, so a chain never grows past about MAX_SIGNERS
        // plus the leaf.
        for (int c = 0; c < MAX_SIGNERS; c++) {
            X509Certificate toVerify = (X509Certificate) ListUtils.getFromEnd(1, chain);
            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
            // the end of the chain unless it's already present. (That would happen if the first
            // certificate in the chain is itself signed by a trusted certificate.)
            X509Certificate trustedCert = trustRootIndex.findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                // The trusted certificate is skipped only when the chain is still just the leaf
                // and the leaf is that certificate.
                if (chain.size() > 1 || !toVerify.equals(trustedCert)) {
                    chain.add(trustedCert);
                }
                // A trusted certificate that is not self-signed keeps the loop going, so its own
                // issuer is looked up next.
                if (verifySignature(trustedCert, trustedCert)) {
                    return chain; // The chain is complete.
                }
                trustedCertFound = true;
                continue;
            }

            // Search for a certificate in the remaining certificates that issued the cert in 'chain'.
            boolean foundNext = false;
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignature(toVerify, signingCert)) {
                    // Removing the matched certificate stops it from being picked again, which
                    // rules out cycles.
                    i.remove();
                    chain.add(signingCert);
                    foundNext = true;
                    break;
                }
            }
            if (foundNext) continue;

            // No issuer is left: the chain is only accepted if it already reached a trusted cert.
            if (trustedCertFound) return chain;
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + chain);
    }

    /** Returns true if {@code toVerify} names {@code signingCert} as issuer and is signed by its key. */
    private static boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // The DN check runs before the costlier signature check. A failed verify yields false
        // instead of propagating.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) return false;
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    /** The maximum number of signers in a chain. */
    private static final int MAX_SIGNERS = 9;
}
