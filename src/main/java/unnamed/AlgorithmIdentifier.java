/*
 * Holds an ASN.1 pair of an object identifier and an optional parameter value. getInstance builds
 * it from an encoded one- or two-element sequence, and toPrimitive writes it back as a DER
 * sequence with the same layout.
 */
package unnamed;

public final class AlgorithmIdentifier
    extends SerializableKey
{
    public ObjectIdentifier tag;
    public Loader2 value;

    /**
     * The key is stored as the parameter value; passing null gives the one-element form when
     * encoded.
     */
    public AlgorithmIdentifier(
        ObjectIdentifier tag,
        SerializableKey  cipherKey)
    {
        this.tag = tag;
        this.value = cipherKey;
    }

    public AlgorithmIdentifier()
    {

    }

    /**
     * Returns the argument itself when it is already this type and null for null; anything else is
     * read as an encoded sequence.
     */
    public static AlgorithmIdentifier getInstance(
        Object  o)
    {
        if (o instanceof AlgorithmIdentifier)
        {
            return (AlgorithmIdentifier)o;
        }
        else if (o != null)
        {
            EncodedValue    s = EncodedValue.getInstance(o);

            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier();

            // Only one or two elements are accepted; for example a three-element sequence throws
            // with "Bad sequence size: 3".
            if(s.size() < 1 || s.size() > 2)
            {
                throw new IllegalArgumentException("Bad sequence size: " + s.size());
            }
            algorithmIdentifier.tag = ObjectIdentifier.getInstance(s.getObjectAt(0));
            if(s.size() == 2) {
                algorithmIdentifier.value = s.getObjectAt(1);
            } else {
                algorithmIdentifier.value = null;
            }

            return algorithmIdentifier;
        }

        return null;
    }

    @Override
    public Asn1Primitive toPrimitive()
    {
        Asn1EncodingVector v = new Asn1EncodingVector(2);

        v.add(tag);
        // Leaving the value out when null yields a one-element sequence, which getInstance reads
        // back with value set to null.
        if(value != null) {
            v.add(value);
        }

        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }

}
