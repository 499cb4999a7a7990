/*
 * ASN.1 primitive value that wraps a byte array. Its title and its string form are the bytes
 * decoded as UTF-8. Equality compares array contents, and hashing goes through
 * ErrorLogger.hashBytes. Encoding writes the bytes through TypedValueWrapper, and encodedLength is
 * computed from the byte count and whether a tag is included.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends Asn1Primitive implements Titled {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String getTitle() {
        return org.bouncycastle.util.Strings.fromUTF8ByteArray(this.bytes);
    }

    public final int hashCode() {
        return ErrorLogger.hashBytes(this.bytes);
    }

    public final boolean isConstructed() {
        return false;
    }

    public final void encodeTo(TypedValueWrapper subLogger, boolean withTag) throws IOException {
        subLogger.writeBytesField(this.bytes, 27, withTag);
    }

    public final boolean asn1Equals(Asn1Primitive asn1Primitive) {
        // Any other primitive type is unequal, even one holding identical bytes.
        return asn1Primitive instanceof OctetStringValue ? Arrays.equals(this.bytes, ((OctetStringValue)
                asn1Primitive).bytes) : false;
    }

    public final String toString() {
        return org.bouncycastle.util.Strings.fromUTF8ByteArray(this.bytes);
    }

    public final int encodedLength(boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(this.bytes.length, withTag);
    }
}
