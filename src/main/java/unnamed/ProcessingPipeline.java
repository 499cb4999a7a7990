/*
 * Encodes the four held values as one DER sequence in a fixed order: first, second, third, then
 * fourth stage.
 */
package unnamed;

public final class ProcessingPipeline extends SerializableKey {
    public TaggedInteger firstStage;
    public RecipientIdChoice secondStage;
    public AlgorithmIdentifier thirdStage;
    public PipelineStageD fourthStage;

    @Override
    public final Asn1Primitive toPrimitive() {
        // Capacity four matches the four values; the order of the add calls is the element order
        // in the encoding.
        final Asn1EncodingVector vector = new Asn1EncodingVector(4);
        vector.add(this.firstStage);
        vector.add(this.secondStage);
        vector.add(this.thirdStage);
        vector.add(this.fourthStage);
        final DerSequence sequence = new DerSequence(vector);
        sequence.cachedLength = -1;
        return sequence;
    }
}
