/*
 * Holds an ASN.1 GeneralizedTime as its raw character bytes and encodes it in a normalized form.
 * canonicalBytes rewrites only values ending in 'Z'. encode and encodedLength both work on that
 * rewritten array, so the written length matches the reported one.
 */
package unnamed;

import java.io.IOException;

public final class GeneralizedTime
    extends EncodableValue
{
    public GeneralizedTime(
        byte[] lv)
    {
        super(lv);
    }

    // Pads missing minutes/seconds with zeros and strips trailing fractional zeros before the 'Z'.
    public byte[] canonicalBytes()
    {
        // Values not ending in 'Z' are returned as they are: the same array, not a copy.
        if (bytes[bytes.length - 1] != 'Z') {
            return bytes;
        }

        if (!hasMinutes()) {
            // Four zeros go in before the 'Z', so YYYYMMDDHHZ becomes YYYYMMDDHH0000Z, hence the
            // length plus 4.
            byte[] bytes1 = new byte[(bytes.length + 4)];

            System.arraycopy(bytes, 0, bytes1, 0, bytes.length - 1);

            byte[] suffix = new byte[5];
            for (int i = 0; i != 5; i++) {
                suffix[i] = (byte) "0000Z".charAt(i);
            }
            System.arraycopy(suffix, 0, bytes1, bytes.length - 1, 5);

            return bytes1;
        } else if (!hasSeconds())
        {
            // Two zeros go in for the seconds, so YYYYMMDDHHMMZ becomes YYYYMMDDHHMM00Z.
            byte[] bytes1 = new byte[(bytes.length + 2)];
            System.arraycopy(bytes, 0, bytes1, 0, bytes.length - 1);

            byte[] suffix = new byte[3];
            for (int i = 0; i != 3; i++) {
                suffix[i] = (byte) "00Z".charAt(i);
            }
            System.arraycopy(suffix, 0, bytes1, bytes.length - 1, 3);

            return bytes1;
        } else if (!hasFractionalSeconds())
        {
            return bytes;
        } else
        {
            // Starts at the last character before 'Z' and walks left over zeros; HHMMSS.500Z stops
            // at '5' and yields HHMMSS.5Z.
            int ch = bytes.length - 2;
            while (ch > 0 && bytes[ch] == '0') {
                ch--;
            }
            // If only zeros followed the dot, the dot is dropped too, so HHMMSS.000Z becomes
            // HHMMSSZ.
            if (bytes[ch] == '.')
            {
                byte[] bytes1 = new byte[ch + 1];
                System.arraycopy(bytes, 0, bytes1, 0, ch);

                bytes1[ch] = 'Z';

                return bytes1;
            }
            byte[] bytes1 = new byte[ch + 2];
            System.arraycopy(bytes, 0, bytes1, 0, ch + 1);

            bytes1[ch + 1] = 'Z';

            return bytes1;

        }

    }

    @Override
    public void encode(TypedValueWrapper field, boolean lenText) throws IOException {
        byte[] bytes1 = canonicalBytes();
        // 0x18 is 24, the ASN.1 universal tag number of GeneralizedTime.
        field.writeBytesField(bytes1, 0x18, lenText);
    }

    @Override
    public int encodedLength(boolean tag) {
        return TypedValueWrapper.sizeOfPrefixedInt(canonicalBytes().length, tag);
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return this;
    }

    @Override
    public Asn1Primitive toDerObject() {
        return this;
    }
}
