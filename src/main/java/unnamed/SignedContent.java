package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;

/**
 * CMS signed data, SEQUENCE { version, digestAlgorithms SET, encapContentInfo,
 * [0] certificates OPTIONAL, [1] crls OPTIONAL, signerInfos SET }: its version, its signers and
 * its encapsulated content.
 */
public final class SignedContent {
    public final ContentVersion version;
    public final SignerSet signers;
    public final EncapsulatedInfo encapsulated;

    public SignedContent(ASN1Sequence sequence) {
        this.version = new ContentVersion(ASN1Integer.getInstance(sequence.getObjectAt(0)));
        DigestData digest = new DigestData(ASN1Set.getInstance(sequence.getObjectAt(1)));
        this.encapsulated = new EncapsulatedInfo(ContentInfoStructure.getInstance(sequence.getObjectAt(2)), digest);
        // The signer infos are the last element, after the optional tagged certificates and crls.
        ASN1Encodable last = sequence.getObjectAt(sequence.size() - 1);
        this.signers = new SignerSet(ASN1Set.getInstance(last));
    }

    // Anything that is not a sequence throws IllegalArgumentException.
    public static SignedContent getInstance(Object obj) {
        if (obj == null) {
            return null;
        }
        return new SignedContent(ASN1Sequence.getInstance(obj));
    }
}
