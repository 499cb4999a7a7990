package unnamed;

/**
 * OtherKeyAttribute of a CMS key identifier: an attribute id and an optional attribute value.
 */
public final class ExtraKeyAttribute extends SerializableKey {
    public ObjectIdentifier keyAttrId;
    public Loader2 keyAttr;

    /**
     * An instance passes through and null returns null; otherwise a sequence of the id and an
     * optional value.
     */
    public static ExtraKeyAttribute getInstance(Object o) {
        if (o instanceof ExtraKeyAttribute) {
            return (ExtraKeyAttribute) o;
        }
        if (o == null) {
            return null;
        }
        EncodedValue seq = EncodedValue.getInstance(o);
        ExtraKeyAttribute attribute = new ExtraKeyAttribute();
        attribute.keyAttrId = ObjectIdentifier.getInstance(seq.getObjectAt(0));
        attribute.keyAttr = seq.size() > 1 ? seq.getObjectAt(1) : null;
        return attribute;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);
        v.add(this.keyAttrId);
        if (this.keyAttr != null) {
            v.add(this.keyAttr);
        }
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
