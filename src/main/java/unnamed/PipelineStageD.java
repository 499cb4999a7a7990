package unnamed;

/**
 * An ASN.1 OCTET STRING. DerOctetString is its encoding; the statics read one out of parsed
 * values and tagged objects.
 */
public abstract class PipelineStageD extends Asn1Primitive {
    public final byte[] octets;

    public PipelineStageD(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        this.octets = octets;
    }

    public static DerOctetString getInstance(Object obj) {
        if (obj == null || obj instanceof DerOctetString) {
            return (DerOctetString) obj;
        }
        if (obj instanceof Loader2) {
            Asn1Primitive primitive = ((Loader2) obj).toPrimitive();
            if (primitive instanceof DerOctetString) {
                return (DerOctetString) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public static DerOctetString getOctetString(Object obj) {
        return getInstance(obj);
    }

    /** The octet string under the tag: the wrapped value when explicit, else the base object. */
    public static DerOctetString fromTagged(Asn1TaggedObject tagged, boolean explicit) {
        if (explicit && !tagged.isExplicit()) {
            throw new IllegalArgumentException("object implicit - explicit expected.");
        }
        return getInstance(explicit ? tagged.getObject() : tagged.getBaseObject());
    }
}
