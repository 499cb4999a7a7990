/*
 * Immutable description of which TLS versions and cipher suites a socket connection may use, or of
 * a plain-text connection. The static block builds each spec from a TintInfo builder and keeps two
 * of them as MODERN_TLS and CLEARTEXT. isCompatible tests a spec against the protocols and suites
 * a socket has enabled. equals, hashCode and toString all treat every non-TLS spec as the same
 * value and ignore its arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec CLEARTEXT;
    public static final ConnectionSpec MODERN_TLS;
    /**
     * Null means no restriction: isCompatible accepts any socket suites and toString prints "[all
     * enabled]".
     */
    public final String[] cipherSuites;
    public final boolean supportsTlsExtensions;
    public final String[] tlsVersions;
    public final boolean tls;

    static {
        // The full 18-entry suite list, shared by the second and third builders; the first builder
        // takes only its first 11 entries.
        Ke[] kes = {Ke.q, Ke.r, Ke.s, Ke.t, Ke.u, Ke.k, Ke.m, Ke.l, Ke.n, Ke.p, Ke.o, Ke.i, Ke.j, Ke.g, Ke.h, Ke.e, Ke.f, Ke.d};
        TintInfo builder = new TintInfo(true);
        builder.cipherSuites(new Ke[]{Ke.q, Ke.r, Ke.s, Ke.t, Ke.u, Ke.k, Ke.m, Ke.l, Ke.n, Ke.p, Ke.o});
        et0 tls13 = et0.TLS_1_3;
        et0 tls12 = et0.TLS_1_2;
        builder.tlsVersions(tls13, tls12);
        // TLS extension support is set only on builders created with tls true; the else branches
        // throw instead.
        if (builder.tls) {
            builder.supportsTlsExtensions = true;
            new ConnectionSpec(builder);
            TintInfo builder2 = new TintInfo(true);
            builder2.cipherSuites(kes);
            builder2.tlsVersions(tls13, tls12, et0.TLS_1_1, et0.TLS_1_0);
            if (builder2.tls) {
                builder2.supportsTlsExtensions = true;
                // MODERN_TLS pairs the full suite list with TLS 1.3, 1.2, 1.1 and 1.0.
                MODERN_TLS = new ConnectionSpec(builder2);
                TintInfo builder3 = new TintInfo(true);
                builder3.cipherSuites(kes);
                builder3.tlsVersions(et0.TLS_1_0);
                if (builder3.tls) {
                    builder3.supportsTlsExtensions = true;
                    new ConnectionSpec(builder3);
                    TintInfo builder4 = new TintInfo(false);
                    // Built from a TintInfo created with false, so tls is false and equals,
                    // hashCode and toString ignore its arrays.
                    CLEARTEXT = new ConnectionSpec(builder4);
                } else {
                    throw new IllegalStateException("no TLS extensions for cleartext connections");
                }
            } else {
                throw new IllegalStateException("no TLS extensions for cleartext connections");
            }
        } else {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
    }

    public ConnectionSpec(TintInfo builder) {
        this.tls = builder.tls;
        // The builder's arrays are cast, not converted, so they must already hold String[] values.
        this.cipherSuites = (String[]) builder.cipherSuites;
        this.tlsVersions = (String[]) builder.tlsVersions;
        this.supportsTlsExtensions = builder.supportsTlsExtensions;
    }

    public final boolean isCompatible(SSLSocket sSLSocket) {
        // A plain-text spec never matches a TLS socket.
        if (!this.tls) {
            return false;
        }
        String[] strArr3 = this.tlsVersions;
        // Each non-null array needs a true result from ExceptionFactory.intersects against the
        // matching socket list; protocols are checked first, then suites.
        if (strArr3 != null && !ExceptionFactory.intersects(ExceptionFactory.f, strArr3, sSLSocket.getEnabledProtocols())) {
            return false;
        }
        String[] strArr4 = this.cipherSuites;
        return strArr4 == null || ExceptionFactory.intersects(Ke.b, strArr4, sSLSocket.getEnabledCipherSuites());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ConnectionSpec connectionSpec = (ConnectionSpec) obj;
        boolean z = connectionSpec.tls;
        boolean z2 = this.tls;
        if (z2 != z) {
            return false;
        }
        // When both specs are non-TLS, the result is true without comparing the arrays or the
        // extension flag.
        return !z2 || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
    }

    @Override
    public final int hashCode() {
        if (this.tls) {
            // 527 is 17 * 31. The fields are folded in with multiplier 31, the same way the arrays
            // are compared in equals, so equal specs get equal hashes.
            return ((((527 + Arrays.hashCode(this.cipherSuites)) * 31) + Arrays.hashCode(this.tlsVersions)) * 31) + (!this.supportsTlsExtensions ? 1 : 0);
        }
        // Every non-TLS spec hashes to 17, matching equals, which treats them as equal.
        return 17;
    }

    public final String toString() {
        if (!this.tls) {
            return "ConnectionSpec()";
        }
        String str = "[all enabled]";
        List list = null;
        String[] strArr = this.cipherSuites;
        String suites;
        if (strArr != null) {
            List suiteList;
            if (strArr != null) {
                ArrayList items = new ArrayList<>(strArr.length);
                for (String name : strArr) {
                    // Each suite name is passed through Ke.a before printing; the list is built
                    // only for this string.
                    items.add(Ke.a(name));
                }
                suiteList = Collections.unmodifiableList(items);
            } else {
                suiteList = null;
            }
            suites = suiteList.toString();
        } else {
            suites = "[all enabled]";
        }
        // Version names go through et0.forJavaNames; a null array prints "[all enabled]".
        String[] versions = this.tlsVersions;
        return StringUtils.concat("ConnectionSpec(cipherSuites=", suites, ", tlsVersions=",
                versions != null ? (versions != null ? et0.forJavaNames(versions) : list).toString() : str, ", supportsTlsExtensions=")
                .append(this.supportsTlsExtensions).append(")").toString();
    }
}
