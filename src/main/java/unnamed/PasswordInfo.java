package unnamed;

/**
 * KEKRecipientInfo of CMS (recipient tag 2): version, the key-encryption-key identifier, the key
 * encryption algorithm and the encrypted key.
 */
public final class PasswordInfo extends SerializableKey {
    public TaggedInteger version;
    public KeyIdentifierEntry keyIdentifier;
    public AlgorithmIdentifier keyEncryptionAlgorithm;
    public PipelineStageD encryptedKey;

    /** The sequence under the tag: the wrapped value when explicit, else the base object. */
    public static PasswordInfo fromTagged(Asn1TaggedObject tagged, boolean explicit) {
        EncodedValue fields = EncodedValue.fromTagged(tagged, explicit);
        PasswordInfo info = new PasswordInfo();
        info.version = (TaggedInteger) fields.getObjectAt(0);
        EncodedValue idFields = EncodedValue.getInstance(fields.getObjectAt(1));
        KeyIdentifierEntry id = new KeyIdentifierEntry();
        id.keyId = PipelineStageD.getInstance(idFields.getObjectAt(0));
        // The optional fields after the key id are told apart by type: a date, then another key
        // attribute.
        for (int i = 1; i < idFields.size(); i++) {
            Loader2 field = idFields.getObjectAt(i);
            if (field instanceof EncodableValue) {
                id.date = EncodableValue.getInstance(field);
            } else {
                id.otherKey = ExtraKeyAttribute.getInstance(field);
            }
        }
        info.keyIdentifier = id;
        info.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(fields.getObjectAt(2));
        info.encryptedKey = PipelineStageD.getInstance(fields.getObjectAt(3));
        return info;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(4);
        v.add(this.version);
        v.add(this.keyIdentifier);
        v.add(this.keyEncryptionAlgorithm);
        v.add(this.encryptedKey);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
