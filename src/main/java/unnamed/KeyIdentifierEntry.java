package unnamed;

/**
 * RecipientKeyIdentifier (and KEKIdentifier, which has the same shape): a key id, then an
 * optional date and other key attribute.
 */
public final class KeyIdentifierEntry extends SerializableKey {
    public PipelineStageD keyId;
    public EncodableValue date;
    public ExtraKeyAttribute otherKey;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(3);
        v.add(this.keyId);
        if (this.date != null) {
            v.add(this.date);
        }
        if (this.otherKey != null) {
            v.add(this.otherKey);
        }
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
