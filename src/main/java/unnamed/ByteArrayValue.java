/*
 * A non-nullable byte-array value that writes its inherited data through TypedValueWrapper and
 * serves as its own serializable form.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayValue extends ByteWriter {
    @Override
    public final void writeValue(TypedValueWrapper typedValueWrapper, boolean withTag) throws IOException {
        typedValueWrapper.writeBytesField(this.data, 3, withTag);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int encodedSize(boolean withTag) {
        // The size comes only from the data length, computed by sizeOfPrefixedInt, with or without
        // the tag as withTag says.
        return TypedValueWrapper.sizeOfPrefixedInt(this.data.length, withTag);
    }

    @Override
    public final Asn1Primitive asSerializable() {
        return this;
    }

    public ByteArrayValue(byte[] arr, boolean flag) {
        super(arr, flag);
    }
}
