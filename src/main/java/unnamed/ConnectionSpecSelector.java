/*
 * Finds the first spec in connectionSpecs, at or after nextModeIndex, whose isCompatible accepts
 * the socket, narrows the socket's enabled protocols and cipher suites to that spec, and returns
 * it. nextModeIndex moves past each chosen spec, so a later call on the same selector starts with
 * the next spec. When no spec fits, UnknownServiceException is thrown, naming isFallback, the
 * specs and the socket's enabled protocols.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List connectionSpecs;
    /**
     * Set by each successful configure; it is true only when some spec after the chosen one is
     * also compatible with the socket.
     */
    public boolean fallbackSupported;
    public boolean isFallback;
    /**
     * Start of the search, set to one past the chosen spec after a match. Example: with three
     * specs where only index 1 fits, the first call returns that spec and sets this to 2.
     */
    public int nextModeIndex = 0;

    public ConnectionSpecSelector(List list) {
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configure(SSLSocket sSLSocket) throws UnknownServiceException {
        ConnectionSpec connectionSpec;
        int i2 = this.nextModeIndex;
        int size = this.connectionSpecs.size();
        while (true) {
            if (i2 >= size) {
                connectionSpec = null;
                break;
            }
            ConnectionSpec connectionSpec2 = (ConnectionSpec) this.connectionSpecs.get(i2);
            if (connectionSpec2.isCompatible(sSLSocket)) {
                this.nextModeIndex = i2 + 1;
                connectionSpec = connectionSpec2;
                break;
            }
            i2++;
        }
        if (connectionSpec != null) {
            int i3 = this.nextModeIndex;
            int size2 = this.connectionSpecs.size();
            int i4 = i3;
            boolean z = false;
            while (true) {
                if (i4 >= size2) {
                    break;
                } else if (((ConnectionSpec) this.connectionSpecs.get(i4)).isCompatible(sSLSocket)) {
                    z = true;
                    break;
                } else {
                    i4++;
                }
            }
            this.fallbackSupported = z;
            boolean z2 = this.isFallback;
            String[] strArr = connectionSpec.cipherSuites;
            // A spec with no suite list of its own leaves the socket's enabled suites as they are;
            // otherwise ExceptionFactory.intersect combines the socket's enabled suites with the
            // spec's under STRING_ORDER. Protocols follow the same rule on the next lines.
            String[] intersect = strArr != null ? ExceptionFactory.intersect(StringUtils.STRING_ORDER, sSLSocket.getEnabledCipherSuites(), strArr) : sSLSocket.getEnabledCipherSuites();
            String[] strArr2 = connectionSpec.tlsVersions;
            String[] intersect2 = strArr2 != null ? ExceptionFactory.intersect(ExceptionFactory.PROTOCOL_ORDER, sSLSocket.getEnabledProtocols(), strArr2) : sSLSocket.getEnabledProtocols();
            String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
            SolverVariableComparator comparator = StringUtils.STRING_ORDER;
            byte[] bArr = ExceptionFactory.FALLBACK_BYTES;
            int length = supportedCipherSuites.length;
            int i5 = 0;
            // Finds the index of TLS_FALLBACK_SCSV among the socket's supported suites, or -1 if
            // it is absent.
            while (true) {
                if (i5 >= length) {
                    i5 = -1;
                    break;
                } else if (comparator.compare(supportedCipherSuites[i5], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                } else {
                    i5++;
                }
            }
            // The fallback suite goes at the end, so three suites become an array of four.
            if (z2 && i5 != -1) {
                String str = supportedCipherSuites[i5];
                int length2 = intersect.length;
                String[] strArr3 = new String[(length2 + 1)];
                System.arraycopy(intersect, 0, strArr3, 0, intersect.length);
                strArr3[length2] = str;
                intersect = strArr3;
            }
            // The builder starts from the chosen spec and takes the narrowed lists, and the
            // rebuilt spec's lists are what reach the socket. A null list leaves that socket
            // setting unchanged.
            TintInfo builder = new TintInfo();
            builder.tls = connectionSpec.tls;
            builder.cipherSuites = connectionSpec.cipherSuites;
            builder.tlsVersions = connectionSpec.tlsVersions;
            builder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
            builder.cipherSuites(intersect);
            builder.tlsVersions(intersect2);
            ConnectionSpec connectionSpec3 = new ConnectionSpec(builder);
            String[] strArr4 = connectionSpec3.tlsVersions;
            if (strArr4 != null) {
                sSLSocket.setEnabledProtocols(strArr4);
            }
            String[] strArr5 = connectionSpec3.cipherSuites;
            if (strArr5 != null) {
                sSLSocket.setEnabledCipherSuites(strArr5);
            }
            // Returns the matched spec from the list, not the rebuilt one.
            return connectionSpec;
        }
        StringBuilder sb = new StringBuilder("Unable to find acceptable protocols. isFallback=");
        sb.append(this.isFallback);
        sb.append(", modes=");
        sb.append(this.connectionSpecs);
        sb.append(", supported protocols=");
        sb.append(Arrays.toString(sSLSocket.getEnabledProtocols()));
        throw new UnknownServiceException(sb.toString());
    }
}
