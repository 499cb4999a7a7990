/*
 * Holds an object identifier both as dotted text and as base-128 content octets. The constructor
 * decodes the octets into the text form, and getEncoded rebuilds octets from the text only when
 * encoded is null, caching the result. Equality and hashing go by the text alone, and encodeTo
 * writes the octets from getEncoded through TypedValueWrapper.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public final class ObjectIdentifier2 extends Asn1Primitive {
    public final String oidString;
    public byte[] encoded;

    public ObjectIdentifier2(byte[] content) {
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        // Each byte adds seven bits to the current subidentifier and a clear high bit ends it.
        // Every subidentifier, the first one included, is appended as its own number, so bytes
        // 0x2A 0x03 give "42.3".
        for (int i = 0; i != content.length; i++) {
            int valueByte = content[i];

            // Stays with long arithmetic while the total is at most 2^56 - 128, so adding seven
            // bits and shifting by 7 cannot overflow; larger values continue in BigInteger.
            if (value <= 72057594037927808L) {
                value += (valueByte & 0x7f);
                if ((valueByte & 0x80) == 0) {
                    if (first) {
                        first = false;
                    } else {
                        objId.append('.');
                    }

                    objId.append(value);
                    value = 0;
                } else {
                    value <<= 7;
                }
            } else {
                if (bigValue == null) {
                    bigValue = BigInteger.valueOf(value);
                }
                // OR is enough here because the previous shift left the low seven bits zero.
                bigValue = bigValue.or(BigInteger.valueOf(valueByte & 0x7f));
                if ((valueByte & 0x80) == 0) {
                    if (first) {
                        first = false;
                    } else {
                        objId.append('.');
                    }
                    objId.append(bigValue);
                    bigValue = null;
                    value = 0;
                } else {
                    bigValue = bigValue.shiftLeft(7);
                }
            }
        }
        this.oidString = objId.toString();
        this.encoded = content;
    }
    /**
     * Checks that word from offset on is dot-separated decimal numbers with no empty part and no
     * leading zero, scanning from the end: "1.2.840" passes, while "1..2" and "1.02" fail.
     */
    public static boolean isValidDotted(int offset, String word) {

        int digits = 0;
        int a = word.length();

        while (--a >= offset) {
            char c = word.charAt(a);

            if (c == '.') {
                if (digits == 0 || (digits > 1 && word.charAt(a + 1) == '0')) {
                    return false;
                }
                digits = 0;
                continue;
            }
            if ('0' <= c && c <= '9') {
                digits++;
                continue;
            }
            return false;
        }

        return digits != 0 && (digits <= 1 || word.charAt(a + 1) != '0');
    }


    public static void writeBase128Long(ByteArrayOutputStream stream,long value)
    {
        // Nine 7-bit groups hold any non-negative long. Bytes fill from the end, the last keeping
        // its high bit clear and earlier ones setting it, so 300 becomes 0x82 0x2C.
        byte[] tmp = new byte[9];
        int pos = tmp.length - 1;
        tmp[pos] = (byte)(value & 0x7F);
        while (value >= 128)
        {
            value >>= 7;
            tmp[--pos] = (byte)(value & 0x7F | 0x80);
        }
        stream.write(tmp, pos, tmp.length - pos);
    }

    public static void writeBase128BigInteger(ByteArrayOutputStream stream,BigInteger value)
    {
        // Rounds bitLength up to whole 7-bit groups; zero has bitLength 0 and is written as a
        // single 0 byte.
        int byteCount = (value.bitLength() + 6) / 7;
        if (byteCount == 0)
        {
            stream.write(0);
        }
        else
        {
            BigInteger tmpValue = value;
            byte[] tmp = new byte[byteCount];
            for (int i = byteCount - 1; i >= 0; i--)
            {
                tmp[i] = (byte) (tmpValue.intValue() | 0x80);
                tmpValue = tmpValue.shiftRight(7);
            }
            // Every byte was written with the continuation bit, so it is cleared again on the last
            // one.
            tmp[byteCount - 1] &= 0x7f;
            stream.write(tmp, 0, tmp.length);
        }
    }


    @Override
    public int hashCode()
    {
        // Hashes the text, matching asn1Equals, which compares the text.
        return oidString.hashCode();
    }

    @Override
    public boolean asn1Equals(Asn1Primitive o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof ObjectIdentifier2))
        {
            return false;
        }

        ObjectIdentifier2  other = (ObjectIdentifier2)o;

        return oidString.equals(other.oidString);
    }


    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(getEncoded().length, withTag);
    }

    /**
     * Synchronized so the lazy build and its caching run under one lock.
     */
    public synchronized byte[] getEncoded() {
        if(encoded == null) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            String objId = oidString;
            int stringOffset = 0;
            // Walks the dotted text one part at a time; stringOffset becomes -1 after the last
            // part, which ends the loop.
            while(stringOffset != -1) {
                String component;
                if (stringOffset == -1) {
                    component = null;
                    stringOffset = -1;
                } else {
                    String word = objId;
                    int i = stringOffset;
                    int indexOfDot = word.indexOf('.', i);
                    if (indexOfDot == -1) {
                        String component2 = word.substring(i);
                        component = component2;
                        indexOfDot = -1;
                    } else {
                        String component3 = word.substring(i, indexOfDot);
                        component = component3;
                        indexOfDot++;
                    }
                    stringOffset = indexOfDot;
                }
                // Up to 18 decimal digits always fit in a long; longer parts are parsed as
                // BigInteger.
                if (component.length() <= 18) {
                    writeBase128Long(bOut, Long.parseLong(component));
                } else {
                    writeBase128BigInteger(bOut, new BigInteger(component));
                }
            }
            this.encoded = bOut.toByteArray();
        }
        return encoded;
    }


    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        out.writeBytesField(getEncoded(), 13, withTag);
    }

    @Override
    public String toString()
    {
        return oidString;
    }

}
