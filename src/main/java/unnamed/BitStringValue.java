package unnamed;

/**
 * An ASN.1 BIT STRING (such as a public key): its bytes and the number of unused bits in the
 * last byte. The DER and plain encodings are subclasses.
 */
public abstract class BitStringValue extends SerializableKey {
    public final byte[] data;
    public final int padBits;

    public BitStringValue(byte[] data, int padBits) {
        if (padBits < 0 || padBits > 7 || (data.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("pad bits out of range");
        }
        this.data = ByteArrays.copyOf(data);
        this.padBits = padBits;
    }

    public byte[] getBytes() {
        return ByteArrays.copyOf(this.data);
    }

    public int getPadBits() {
        return this.padBits;
    }
}
