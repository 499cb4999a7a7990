/*
 * Builds a DER sequence of up to three parts in fixed order: firstPart always, then secondPart and
 * thirdPart only when set, so a null optional part is left out rather than encoded.
 */
package unnamed;

public final class CompositeRequestBuilder extends SerializableKey {

    public PipelineStageD firstPart;

    public EncodableValue secondPart;

    public PairSequence thirdPart;

    @Override
    public final Asn1Primitive toPrimitive() {
        DerSequence out;
        Asn1EncodingVector vector = new Asn1EncodingVector(3);

        vector.add(firstPart);
        EncodableValue secondPart = this.secondPart;
        if (secondPart != null) {
            vector.add(secondPart);
        }

        PairSequence thirdPart = this.thirdPart;
        if (thirdPart != null) {
            vector.add(thirdPart);
        }

        out = new DerSequence(vector);
        out.cachedLength = -1;
        return out;
    }
}
