/*
 * Represents an ASN.1 primitive value made of raw bytes, encoded under tag 19. Equality and
 * hashing both go by the byte contents. The title and string forms turn those bytes into a String
 * through Bouncy Castle's Strings.fromByteArray.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue2 extends Asn1Primitive implements Titled {
    public final byte[] value;

    public OctetStringValue2(byte[] value) {
        // The array is stored as given, so later changes the caller makes to it change this value,
        // its hash and its encoding.
        this.value = value;
    }

    @Override
    public final String getTitle() {
        return org.bouncycastle.util.Strings.fromByteArray(this.value);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The length comes from the byte count alone, with the tag counted only when withTag is
        // true, matching what encodeTo writes.
        return TypedValueWrapper.sizeOfPrefixedInt(this.value.length, withTag);
    }

    @Override
    public final void encodeTo(TypedValueWrapper TypedValueWrapper, boolean withTag) throws IOException {
        // Writes the value under tag 19, with withTag passed through as in encodedLength.
        TypedValueWrapper.writeBytesField(this.value, 19, withTag);
    }

    @Override
    public final int hashCode() {
        return ErrorLogger.hashBytes(this.value);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive asn1Primitive) {
        // Any other primitive type compares unequal, even one holding the same bytes.
        if (!(asn1Primitive instanceof OctetStringValue2)) {
            return false;
        }
        byte[] otherValue = ((OctetStringValue2) asn1Primitive).value;
        return Arrays.equals(this.value, otherValue);
    }

    @Override
    public final String toString() {
        return org.bouncycastle.util.Strings.fromByteArray(this.value);
    }
}
