/*
 * Builds the ASN.1 form of this key in a fixed order: the header identifier first, then the
 * algorithm identifier, and then the extensions in a tag-0 object only when they are set.
 */
package unnamed;

public final class AsnSequenceHolder extends SerializableKey {

    public AlgorithmIdentifier algorithm;
    public PipelineStageD extensions;
    public ObjectIdentifier header;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(3);
        v.add(header);
        v.add(algorithm);
        if (extensions != null) {
            v.add(new Asn1TaggedObject(false, 0, extensions, 0));
        }
        return new Constants(v);
    }
}
