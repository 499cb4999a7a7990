package unnamed;

/**
 * OtherRecipientInfo of CMS (recipient tag 4): a type id and its value.
 */
public final class ReferenceInfo extends SerializableKey {
    public ObjectIdentifier type;
    public Loader2 value;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);
        v.add(this.type);
        v.add(this.value);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
