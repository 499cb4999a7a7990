/*
 * Holds the raw ASCII bytes of a GeneralizedTime and checks only that there are at least four of
 * them. It tells which optional parts (minutes, seconds, fraction) the text carries by looking at
 * fixed character positions. getInstance turns an encodable object into one, encode writes the
 * bytes under tag 24, and toDerObject hands the same bytes to GeneralizedTime.
 */
package unnamed;

import java.io.IOException;

/**
 * An ASN.1 GeneralizedTime (tag 24) holding its text as given ("yyyyMMddHH[mm[ss[.fff]]][Z]").
 * GeneralizedTime is its DER form, which writes the canonical text.
 */
public class EncodableValue extends Asn1Primitive {
    // 0x18: universal tag of GeneralizedTime.
    private static final int TAG = 0x18;

    public final byte[] bytes;

    public EncodableValue(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        if (bytes.length < 4) {
            throw new IllegalArgumentException("GeneralizedTime string too short");
        }
        this.bytes = bytes;
    }

    /**
     * Null is passed through as null; an object whose primitive is not an EncodableValue is
     * rejected.
     */
    public static EncodableValue getInstance(Object obj) {
        if (obj == null || obj instanceof EncodableValue) {
            return (EncodableValue) obj;
        }
        if (obj instanceof Loader2) {
            Asn1Primitive primitive = ((Loader2) obj).toPrimitive();
            if (primitive instanceof EncodableValue) {
                return (EncodableValue) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * True when position pos exists and holds an ASCII digit; positions past the end count as
     * absent, not as an error.
     */
    private boolean isDigit(int pos) {
        return bytes.length > pos && bytes[pos] >= '0' && bytes[pos] <= '9';
    }

    /**
     * Minutes sit at positions 10 and 11, after the ten characters of yyyyMMddHH, so a
     * ten-character text has no minutes.
     */
    public boolean hasMinutes() {
        return isDigit(10) && isDigit(11);
    }

    public boolean hasSeconds() {
        return isDigit(12) && isDigit(13);
    }

    /** A '.' right after the seconds (position 14) starts the fraction. */
    public boolean hasFractionalSeconds() {
        return bytes.length > 14 && bytes[14] == '.';
    }

    /** Writes the text as given. */
    public void encode(TypedValueWrapper out, boolean withTag) throws IOException {
        out.writeBytesField(bytes, TAG, withTag);
    }

    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        encode(out, withTag);
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The size follows from the byte count alone, matching encode, which writes the bytes
        // unchanged.
        return TypedValueWrapper.sizeOfPrefixedInt(bytes.length, withTag);
    }

    @Override
    public Asn1Primitive toDerObject() {
        return new GeneralizedTime(bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }

    /**
     * Equal only byte for byte, so texts that differ in form, such as with and without seconds,
     * are not equal.
     */
    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof EncodableValue && java.util.Arrays.equals(bytes, ((EncodableValue) other).bytes);
    }

    @Override
    public String toString() {
        return new String(bytes, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
