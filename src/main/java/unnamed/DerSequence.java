package unnamed;

import java.io.IOException;

/**
 * A SEQUENCE in DER: definite length, each element written in its own DER form.
 */
public class DerSequence extends EncodedValue {
    // Length of the contents once worked out; below 0 until then.
    public int cachedLength = -1;

    public DerSequence() {
    }

    public DerSequence(Loader2 element) {
        super(element);
    }

    public DerSequence(Asn1EncodingVector vector) {
        super(vector);
    }

    public int contentsLength() {
        if (cachedLength < 0) {
            int total = 0;
            for (Loader2 element : elements) {
                total += element.toPrimitive().toDerObject().encodedLength(true);
            }
            cachedLength = total;
        }
        return cachedLength;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(contentsLength(), withTag);
    }

    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        // 0x30: constructed SEQUENCE.
        out.writeOptionalTag(0x30, withTag);
        out.writeVarint32(contentsLength());
        TypedValueWrapper derOut = out.newGzipOutput();
        for (Loader2 element : elements) {
            element.toPrimitive().toDerObject().encodeTo(derOut, true);
        }
    }

    @Override
    public Asn1Primitive toDerObject() {
        return this;
    }

    @Override
    public EncodedSet toSet() {
        // The same elements in the same order (flag false: not sorted).
        return new TypedArrayValue(false, elements);
    }
}
