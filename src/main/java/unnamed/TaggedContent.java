package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Content with its type and tag: the signed octets as they are handed on for verification.
 */
public final class TaggedContent {
    public final ASN1ObjectIdentifier contentType;
    public final int tag;
    public final OctetContent content;
    public final boolean explicit;

    public TaggedContent(ASN1ObjectIdentifier contentType, int tag, OctetContent content, boolean explicit) {
        this.contentType = contentType;
        this.tag = tag;
        this.content = content;
        this.explicit = explicit;
    }
}
