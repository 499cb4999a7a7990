/*
 * Checks a TLS peer's host name against the leaf certificate's subject alternative names. verify
 * takes the first peer certificate and hands it to matchesCertificate. Host names that look like
 * IP addresses are compared only with IP entries; other names are lowercased and compared with DNS
 * entries, allowing a single-label leading wildcard. Any failure to read the certificate or
 * session leads to no match.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {

    /**
     * A single instance of this verifier.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Returns all the Subject Alternative Names for a certificate, both DNS names and IP addresses.
     */
    public static ArrayList getSubjectAltNames(X509Certificate certificate) {
        // In X.509 GeneralName, tag 7 is iPAddress and tag 2 is dNSName; the result lists IP
        // entries before DNS entries.
        List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList result = new ArrayList(ipAddresses.size() + dnsNames.size());

        result.addAll(ipAddresses);
        result.addAll(dnsNames);

        return result;
    }

    /**
     * Returns a list of Subject Alternative Names of type {@code type} as Strings.
     */
    public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List result = new ArrayList();

        try {
            Collection c = certificate.getSubjectAlternativeNames();

            // Java returns null when the certificate has no subject alternative name extension,
            // which is treated as an empty list.
            if (c == null) {
                return Collections.emptyList();
            }

            for (List next : (Collection<List>) c) {

                // Each entry is a list of [Integer tag, value]; entries too short to hold both are
                // skipped.
                if (next == null || next.size() < 2) {
                    continue;
                }

                Integer inetAddressType = (Integer) next.get(0);

                if (inetAddressType != null && inetAddressType == type) {
                    // For dNSName and iPAddress tags the Java API supplies the value as a String.
                    String inetAddress = (String) next.get(1);

                    if (inetAddress == null) {
                        continue;
                    }

                    result.add(inetAddress);
                }
            }
        } catch (CertificateParsingException cpe) {
            // An unparseable extension counts as having no names, so nothing can match.
            return Collections.emptyList();
        }

        return result;
    }

    /**
     * Returns {@code true} iff {@code hostname} matches one of the names in {@code certificate}.
     *
     * @param hostname    the host name.
     * @param certificate the peer certificate.
     */
    public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
        // match IP addresses first
        if (ExceptionFactory.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
            List ipAddresses = getSubjectAltNamesOfType(certificate, 7);

            for (int i = 0, size = ipAddresses.size(); i < size; ++i) {

                // IP entries must match the host text exactly, ignoring case only.
                if (hostname.equalsIgnoreCase((String) ipAddresses.get(i))) {
                    return true;
                }
            }

            // An IP-looking host never falls through to DNS-name matching.
            return false;
        }

        // Locale.US keeps lowercasing independent of the device language.
        hostname = hostname.toLowerCase(Locale.US);

        for (String pattern : (List<String>) getSubjectAltNamesOfType(certificate, 2)) {
            boolean matches;

            // Make sure both the hostname and the pattern are valid DNS names.
            if (hostname != null
                    && hostname.length() != 0
                    && !hostname.startsWith(".")
                    && !hostname.endsWith("..")
                    && pattern != null
                    && pattern.length() != 0
                    && !pattern.startsWith(".")
                    && !pattern.endsWith("..")) {

                // Add trailing dot if necessary.
                String absoluteHostname;
                // Both sides get a trailing dot, so "example.com" and "example.com." compare
                // equal.
                if (!hostname.endsWith(".")) {
                    absoluteHostname = hostname.concat(".");
                } else {
                    absoluteHostname = hostname;
                }

                if (!pattern.endsWith(".")) {
                    pattern = pattern.concat(".");
                }

                pattern = pattern.toLowerCase(Locale.US);

                // A wildcard is accepted only as a leading "*." with no other star, a host at
                // least as long as the pattern, and not "*." alone.
                if (!pattern.contains("*")) {
                    matches = absoluteHostname.equals(pattern);
                } else if (pattern.startsWith("*.")
                        && pattern.indexOf('*', 1) == -1
                        && absoluteHostname.length() >= pattern.length()
                        && !"*.".equals(pattern)) {
                    // Remove the "*", keeping the leading dot of the suffix.
                    String suffix = pattern.substring(1);

                    if (absoluteHostname.endsWith(suffix)) {
                        int prefixEnd = absoluteHostname.length() - suffix.length();

                        // The wildcard covers a single label only: no dot may precede the suffix.
                        if (prefixEnd > 0) {
                            prefixEnd--;
                            // Example: pattern "*.example.com." gives suffix ".example.com."; host
                            // "a.example.com." has prefixEnd 1, decremented to 0, with no dot at
                            // or before it, so it matches; "a.b.example.com." finds a dot at index
                            // 1 and fails.
                            matches = absoluteHostname.lastIndexOf('.', prefixEnd) == -1;
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }

            if (matches) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // The first certificate of the peer chain is the peer's own;
            // SSLPeerUnverifiedException is an SSLException, so an unverified session yields
            // false.
            X509Certificate leaf = (X509Certificate) session.getPeerCertificates()[0];
            return matchesCertificate(hostname, leaf);
        } catch (SSLException e) {
            return false;
        }
    }

}
