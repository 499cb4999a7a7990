package unnamed;

/**
 * SubjectKeyIdentifier: the key id bytes, encoded as an octet string.
 */
public final class KeyIdentifierValue extends SerializableKey {
    public byte[] keyId;

    @Override
    public Asn1Primitive toPrimitive() {
        return new DerOctetString(ByteArrays.copyOf(this.keyId));
    }
}
