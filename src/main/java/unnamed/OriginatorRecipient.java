package unnamed;

/**
 * PasswordRecipientInfo of CMS (recipient tag 3): version, optional key derivation algorithm
 * [0], the key encryption algorithm and the encrypted key.
 */
public final class OriginatorRecipient extends SerializableKey {
    public TaggedInteger version;
    public AlgorithmIdentifier keyDerivationAlgorithm;
    public AlgorithmIdentifier keyEncryptionAlgorithm;
    public PipelineStageD encryptedKey;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(4);
        v.add(this.version);
        if (this.keyDerivationAlgorithm != null) {
            v.add(new Asn1TaggedObject(false, 0, this.keyDerivationAlgorithm, 1));
        }
        v.add(this.keyEncryptionAlgorithm);
        v.add(this.encryptedKey);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
