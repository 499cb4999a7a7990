/*
 * Reads and writes a two-element ASN.1 sequence. getInstance returns an existing instance as is
 * and null for null; otherwise it builds one from what EncodedValue.getInstance makes of the
 * object, taking the first element through g3.i and the second through
 * UniqueIdentifier.getInstance. toPrimitive writes both fields back as a DER sequence in that same
 * order.
 */
package unnamed;

import java.util.Enumeration;

public final class SequencePair extends SerializableKey {

    public g3 first;

    public UniqueIdentifier second;

    public static SequencePair getInstance(Object obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair) obj;
        } else {
            if (obj != null) {
                EncodedValue sequence = EncodedValue.getInstance(obj);
                SequencePair instance = new SequencePair();
                if (sequence.size() == 2) {
                    Enumeration objects = sequence.getObjects();
                    instance.first = g3.i(objects.nextElement());
                    instance.second = UniqueIdentifier.getInstance(objects.nextElement());
                } else {
                    throw new IllegalArgumentException("Bad sequence size: " + String.valueOf(sequence.size()));
                }
                return instance;
            } else {
                return null;
            }
        }
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);

        v.add(first);
        v.add(second);

        DerSequence der = new DerSequence(v);
        der.cachedLength = -1;
        return der;
    }
}
