package unnamed;

import org.bouncycastle.asn1.ASN1Set;

/**
 * The signer infos of signed content.
 */
public final class SignerSet {
    public final ASN1Set signerInfos;

    public SignerSet(ASN1Set signerInfos) {
        this.signerInfos = signerInfos;
    }

    public int size() {
        return signerInfos.size();
    }
}
