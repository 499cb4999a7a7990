/*
 * Two-element ASN.1 sequence of an object identifier followed by a value. getInstance reads it
 * from an encoded sequence, and toPrimitive writes both elements back as a DER sequence.
 */
package unnamed;

public final class PairSequence
    extends SerializableKey
{
    public ObjectIdentifier first;
    public Loader2 second;

    public static PairSequence getInstance(
        Loader2  o)
    {
        if (o instanceof PairSequence)
        {
            return (PairSequence)o;
        }
        else if (o != null)
        {
            EncodedValue    s = EncodedValue.getInstance(o);

            PairSequence pair = new PairSequence();

            // Element 0 is cast, not converted, so it must already be an ObjectIdentifier; there
            // is no size check as in AlgorithmIdentifier.
            pair.first = (ObjectIdentifier)s.getObjectAt(0);
            pair.second = s.getObjectAt(1);

            return pair;
        }

        return null;
    }

    @Override
    public Asn1Primitive toPrimitive()
    {
        Asn1EncodingVector v = new Asn1EncodingVector(2);

        v.add(first);
        // Both elements are always written, so a null second is added as is.
        v.add(second);

        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
