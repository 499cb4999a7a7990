package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;

/**
 * The encapsulated content of signed content: its type, its octets (holder) and the digest
 * algorithms of the signed content it belongs to.
 */
public final class EncapsulatedInfo {
    public final ASN1ObjectIdentifier contentType;
    public final OctetContent holder;
    public final DigestData digest;

    public EncapsulatedInfo(ContentInfoStructure info, DigestData digest) {
        this.contentType = info.contentType;
        // Detached content has no octets.
        this.holder = new OctetContent(info.content == null ? new byte[0] : ASN1OctetString.getInstance(info.content).getOctets());
        this.digest = digest;
    }
}
