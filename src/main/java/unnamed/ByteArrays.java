package unnamed;

/**
 * Byte array helpers of the ASN.1 code.
 */
public final class ByteArrays {
    /** A copy of data, or null for null. */
    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }
}
