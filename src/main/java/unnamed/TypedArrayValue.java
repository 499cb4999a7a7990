/*
 * Writes its elements through writeGroupArray with the fixed value 49, and reports an encoded
 * length built from the same elements.
 */
package unnamed;

import java.io.IOException;

public final class TypedArrayValue extends EncodedSet {
    @Override // unnamed.EncodedSet
    public final void encodeTo(TypedValueWrapper out, boolean explicit) throws IOException {
        out.writeGroupArray(explicit, 49, this.elements);
    }

    @Override // unnamed.EncodedSet
    public final int encodedLength(boolean explicit) {
        // The base is 4 when explicit and 3 otherwise, plus each element's primitive length
        // measured with explicit set to true.
        int i = explicit ? 4 : 3;
        for (Loader2 element : this.elements) {
            i += element.toPrimitive().encodedLength(true);
        }
        return i;
    }

    public TypedArrayValue(Asn1EncodingVector vector) {
        super(vector);
    }

    public TypedArrayValue(boolean explicit, Loader2[] elements) {
        super(explicit, elements);
    }
}
