/*
 * An ASN.1 primitive holding a char array. It is encoded with tag 30 (BMPString) as two bytes per
 * char, high byte first. hashCode and asn1Equals both depend only on the char contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class StringValue extends Asn1Primitive implements Titled {

    /**
     * The constructor stores the caller's array itself, so later changes to that array show
     * through.
     */
    public final char[] chars;

    public StringValue(char[] chars) {
        this.chars = chars;
    }

    @Override
    public final String getTitle() {
        return new String(this.chars);
    }

    /**
     * The seed is length + 1. Going from the last char to the first, each step is (muli * 257) XOR
     * char. Example: ['A'] gives seed 2, then 2 * 257 = 514, and 514 ^ 65 = 579. A null array
     * gives 0.
     */
    @Override
    public final int hashCode() {
        char[] chars = this.chars;
        if (chars == null) {
            return 0;
        }
        int length = chars.length;
        int muli = length + 1;
        while (--length >= 0) {
            muli = muli * 257 ^ chars[length];
        }
        return muli;
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive that) {
        if (!(that instanceof StringValue)) {
            return false;
        }
        char[] that1 = ((StringValue) that).chars;
        // Arrays.equals treats two null arrays as equal, and one null array as unequal to any
        // other.
        return Arrays.equals(this.chars, that1);
    }

    @Override
    public final void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        char[] chars = this.chars;
        int length = chars.length;
        out.writeOptionalTag(30, withTag);
        out.writeVarint32(length * 2);
        byte[] tmpBuffer = new byte[8];
        // Rounds down to a multiple of 4. Example: 10 chars give 8, so two 8-byte blocks are
        // written.
        int charsLimit = length & -4;
        int offset = 0;
        // full blocks of four chars, big-endian
        while (offset < charsLimit) {
            char c0 = chars[offset];
            char c1 = chars[offset + 1];
            char c2 = chars[offset + 2];
            char c3 = chars[offset + 3];
            offset += 4;
            tmpBuffer[0] = (byte) (c0 >> 8);
            tmpBuffer[1] = (byte) c0;
            tmpBuffer[2] = (byte) (c1 >> 8);
            tmpBuffer[3] = (byte) c1;
            tmpBuffer[4] = (byte) (c2 >> 8);
            tmpBuffer[5] = (byte) c2;
            tmpBuffer[6] = (byte) (c3 >> 8);
            tmpBuffer[7] = (byte) c3;
            out.writeRawBytes(tmpBuffer, 0, 8);
        }
        // The remaining 1 to 3 chars fill at most 6 bytes of the same buffer. Example: the last 2
        // of 10 chars give 4 bytes, so 20 bytes are written in all.
        if (offset < length) {
            int bufferPos = 0;
            do {
                char c = chars[offset];
                offset++;
                tmpBuffer[bufferPos] = (byte) (c >> 8);
                tmpBuffer[bufferPos + 1] = (byte) c;
                bufferPos += 2;
            } while (offset < length);
            out.writeRawBytes(tmpBuffer, 0, bufferPos);
        }
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(this.chars.length * 2, withTag);
    }

    @Override
    public final String toString() {
        // Returns the chars as a String, the same as getTitle.
        return getTitle();
    }
}
