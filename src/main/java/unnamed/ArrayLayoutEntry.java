/*
 * Encodes the entry as a DER sequence in a fixed order: leading, then optional wrapped as a tagged
 * object and only when non-null, then trailing, then ending.
 */
package unnamed;

public final class ArrayLayoutEntry extends SerializableKey {
    public TaggedInteger leading;
    public PipelineStage ending;
    public AlgorithmDescriptor optional;
    public AlgorithmDescriptor trailing;

    @Override
    public final Asn1Primitive toPrimitive() {
        Asn1EncodingVector asn1EncodingVector = new Asn1EncodingVector(4);
        asn1EncodingVector.add(this.leading);

        AlgorithmDescriptor algorithmDescriptor = this.optional;
        if (algorithmDescriptor != null) {
            asn1EncodingVector.add(new Asn1TaggedObject(false, 0, algorithmDescriptor, 1));
        }
        // ending is added after trailing even though it is declared before the two descriptors, so
        // reordering these adds changes the encoded sequence.
        asn1EncodingVector.add(this.trailing);
        asn1EncodingVector.add(this.ending);

        DerSequence derSequence = new DerSequence(asn1EncodingVector);
        derSequence.cachedLength = -1;
        return derSequence;
    }
}
