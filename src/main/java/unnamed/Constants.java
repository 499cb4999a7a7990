/*
 * Set-like encoded value over the elements array it inherits. It converts to a TypedArrayValue set
 * and writes the elements as one group under tag 48. Its byte parts become a BytesBody and its
 * chunk parts a ChunkedByteBody.
 */
package unnamed;

import java.io.IOException;

public final class Constants extends EncodedValue {

    public Constants() {
    }

    public Constants(Loader2 source) {
        super(source);
    }

    public Constants(Asn1EncodingVector vector) {
        super(vector);
    }

    @Override
    public final EncodedSet toSet() {
        return new TypedArrayValue(false, this.elements);
    }

    @Override
    public final void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        out.writeGroupArray(withTag, 48, this.elements);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Fixed overhead is 4 with the tag and 3 without, plus each element's tagged length; two
        // elements of 5 bytes each give 4 + 10 = 14 with the tag.
        int length;
        if (withTag) {
            length = 4;
        } else {
            length = 3;
        }

        int count = this.elements.length;

        for (int index = 0; index < count; ++index) {
            length += this.elements[index].toPrimitive().encodedLength(true);
        }

        return length;
    }

    @Override
    public final ByteWriter toParser() {
        return new BytesBody(this.getByteParts());
    }

    @Override
    public final Spec2 toIndefinite() {
        Spec2[] parts = this.getChunkParts();
        return new ChunkedByteBody(ChunkedByteBody.concat(parts), parts);
    }
}
