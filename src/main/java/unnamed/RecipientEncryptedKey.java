package unnamed;

/**
 * One entry of a key agreement recipient's key list: who it is for and the encrypted key.
 */
public final class RecipientEncryptedKey extends SerializableKey {
    public RecipientIdentifierHolder identifier;
    public PipelineStageD encryptedKey;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);
        v.add(this.identifier);
        v.add(this.encryptedKey);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
