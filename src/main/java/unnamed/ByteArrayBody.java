/*
 * Builds a new ByteArrayContent primitive on each call from the held bytes, passed through
 * ErrorLogger.copyBytes.
 */
package unnamed;

public final class ByteArrayBody extends SerializableKey {
    public byte[] bytes;

    @Override
    public final Asn1Primitive toPrimitive() {
        return new ByteArrayContent(ErrorLogger.copyBytes(this.bytes));
    }
}
