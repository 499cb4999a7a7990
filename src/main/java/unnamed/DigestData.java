package unnamed;

import org.bouncycastle.asn1.ASN1Set;

/**
 * The digest algorithms that signed content declares.
 */
public final class DigestData {
    public final ASN1Set digestAlgorithms;

    public DigestData(ASN1Set digestAlgorithms) {
        this.digestAlgorithms = digestAlgorithms;
    }
}
