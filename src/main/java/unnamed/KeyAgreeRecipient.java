/*
 * Encodes the key agreement recipient as a DER sequence in fixed order: version, originator,
 * optional keying material, key encryption algorithm and recipient encrypted keys.
 */
package unnamed;

/**
 * KeyAgreeRecipientInfo of CMS: version, originator [0], optional user keying material [1], the
 * key encryption algorithm and the recipient encrypted keys.
 */
public final class KeyAgreeRecipient extends SerializableKey {
    public TaggedInteger version;
    public OriginatorChoice originator;
    public PipelineStageD userKeyingMaterial;
    public AlgorithmIdentifier keyEncryptionAlgorithm;
    public EncodedValue recipientEncryptedKeys;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(5);
        v.add(this.version);
        v.add(new Asn1TaggedObject(true, 0, this.originator, 1));
        // With no keying material set, the element tagged 1 is left out, so the sequence holds
        // four elements instead of five.
        if (this.userKeyingMaterial != null) {
            v.add(new Asn1TaggedObject(true, 1, this.userKeyingMaterial, 1));
        }
        v.add(this.keyEncryptionAlgorithm);
        v.add(this.recipientEncryptedKeys);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
