/*
 * Holds an ASN.1 structure made of an object identifier plus optional content, which must be
 * explicitly tagged 0. It is read from a sequence of one or two elements. It is written back in
 * the same encoding style it was read in, which the ber flag records.
 */
package unnamed;

public final class ContentInfo2 extends SerializableKey implements ContentTypeIdentifiers
{
    public final ObjectIdentifier contentType;
    public final Loader2 content;
    public final boolean ber;

    /**
     * Returns an existing instance as it is and null for null; any other value is converted with
     * EncodedValue.getInstance and then parsed.
     */
    public static ContentInfo2 getInstance(Asn1Primitive obj)
    {
        if ((Object)obj instanceof ContentInfo2)
        {
            return (ContentInfo2)(Object)obj;
        }
        if (obj != null)
        {
            return new ContentInfo2(EncodedValue.getInstance(obj));
        }
        return null;
    }

    public ContentInfo2(EncodedValue seq)
    {
        // An empty sequence or one with more than two elements is rejected; an element of the
        // wrong type fails with ClassCastException at the casts below.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.contentType = (ObjectIdentifier)seq.getObjectAt(0);
        if (seq.size() > 1)
        {
            Asn1TaggedObject tagged = (Asn1TaggedObject)seq.getObjectAt(1);
            // the content must be explicitly tagged with tag number 0
            if (!tagged.isExplicit() || tagged.tagNo != 0)
            {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
            this.content = tagged.getObject();
        }
        else
        {
            this.content = null;
        }
        // Any sequence type other than Constants counts as BER, so toPrimitive re-encodes it as a
        // BerSequence.
        this.ber = !(seq instanceof Constants);
    }

    @Override
    public Asn1Primitive toPrimitive()
    {
        Asn1EncodingVector v = new Asn1EncodingVector(2);

        v.add(contentType);

        // Absent content is left out entirely, giving a one-element sequence.
        if (content != null)
        {
            // The tagged wrapper is built differently for BER and non-BER, matching the sequence
            // type chosen below.
            v.add(
                ber
                    ? new Asn1TaggedObject(true, 0, content, 2)
                    : new Asn1TaggedObject(true, 0, content, 0));
        }

        EncodedValue result;
        if (ber)
        {
            BerSequence berSequence = new BerSequence(v);
            result = berSequence;
            berSequence.contentsLength = -1;
        }
        else
        {
            result = new Constants(v);
        }
        return result;
    }
}
