/*
 * Holds bytes that compare by content and can print themselves as lowercase hexadecimal, two
 * characters per byte.
 */
package unnamed;

import java.util.Arrays;

/**
 * Immutable sequence of bytes, as the HTTP/2 header encoder writes them.
 */
public class ByteString {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public final byte[] data;

    /**
     * The array is kept as given, not copied.
     */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int i = 0;
        for (byte b : data) {
            // The mask undoes sign extension: byte 0xAB is -85, b >> 4 gives -6, and & 0xf turns
            // that into 10, so 'a' then 'b' are written.
            result[i++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[i++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(data, ((ByteString) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }
}
