/*
 * Wraps a two- or three-element encoded sequence: an object identifier, an optional tagged
 * sequence in the middle, and an octet payload. toPrimitive writes the same fields back, in the
 * same order, as a DER sequence.
 */
package unnamed;

public final class VersionedSequence
        extends SerializableKey
{
    public final ObjectIdentifier version;
    public final SequencePair taggedField;
    public final byte[] payload;

    public VersionedSequence(EncodedValue timeStampStructure)
    {
        // Any size other than 2 or 3 is rejected with an exception that includes the size in its
        // message.
        if (timeStampStructure.size() == 2)
        {
            version = ObjectIdentifier.getInstance(timeStampStructure.getObjectAt(0));
            taggedField = null;
            payload = PipelineStageD.getInstance(timeStampStructure.getObjectAt(1)).octets;
        }
        else if (timeStampStructure.size() == 3)
        {
            version = ObjectIdentifier.getInstance(timeStampStructure.getObjectAt(0));
            taggedField = SequencePair.getInstance(EncodedValue.fromTagged(Asn1TaggedObject.getInstance(timeStampStructure.getObjectAt(1)), false));
            payload = PipelineStageD.getInstance(timeStampStructure.getObjectAt(2)).octets;
        }
        else
        {
            throw new IllegalArgumentException("unknown sequence length: " + timeStampStructure.size());
        }
    }

    @Override
    public final Asn1Primitive toPrimitive()
    {
        Asn1EncodingVector v = new Asn1EncodingVector(3);
        v.add(version);

        if (taggedField != null)
        {
            // Present only for three-element input, and written back as a non-explicit tagged
            // object with tag number 0.
            v.add(new Asn1TaggedObject(false, 0, taggedField, 1));
        }

        v.add(new ByteArrayContent(payload));

        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
