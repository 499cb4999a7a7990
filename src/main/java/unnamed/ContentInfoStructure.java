package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * A CMS ContentInfo, SEQUENCE { contentType OID, [0] EXPLICIT content OPTIONAL }: the content type
 * and the content it wraps (null when absent).
 */
public final class ContentInfoStructure {
    public final ASN1ObjectIdentifier contentType;
    public final ASN1Encodable content;

    public ContentInfoStructure(ASN1Sequence sequence) {
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.contentType = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
        this.content = sequence.size() > 1 ? ASN1TaggedObject.getInstance(sequence.getObjectAt(1)).getExplicitBaseObject() : null;
    }

    // Null for null input; anything that is not a sequence throws IllegalArgumentException.
    public static ContentInfoStructure getInstance(Object obj) {
        if (obj == null) {
            return null;
        }
        return new ContentInfoStructure(ASN1Sequence.getInstance(obj));
    }
}
