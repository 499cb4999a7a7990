package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * An ASN.1 INTEGER. tagClass holds the two's complement contents and tagNumber the index of the
 * first byte that is not sign extension (the names are the ones its users read).
 */
public class TaggedInteger extends Asn1Primitive {
    public final byte[] tagClass;
    public final int tagNumber;

    public TaggedInteger(BigInteger value) {
        this.tagClass = value.toByteArray();
        this.tagNumber = signBytesToSkip(this.tagClass);
    }

    /** Leading bytes that only repeat the sign of the byte after them. */
    public static int signBytesToSkip(byte[] bytes) {
        int pos = 0;
        int last = bytes.length - 1;
        while (pos < last && bytes[pos] == (bytes[pos + 1] >> 7)) {
            ++pos;
        }
        return pos;
    }

    /** The low 32 bits of the value, sign-extended: the last (at most 4) bytes from start. */
    public static int decodeValue(byte[] bytes, int start) {
        int length = bytes.length;
        int pos = Math.max(start, length - 4);
        int val = bytes[pos];
        while (++pos < length) {
            val = (val << 8) | (bytes[pos] & 0xFF);
        }
        return val;
    }

    public BigInteger toBigInteger() {
        return new BigInteger(tagClass);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tagClass);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof TaggedInteger && Arrays.equals(tagClass, ((TaggedInteger) other).tagClass);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(tagClass.length, withTag);
    }

    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        // 0x02: INTEGER.
        out.writeBytesField(tagClass, 0x02, withTag);
    }

    @Override
    public String toString() {
        return toBigInteger().toString();
    }
}
