package unnamed;

/**
 * OriginatorPublicKey of a key agreement recipient: the key's algorithm and its bits.
 */
public final class OriginatorKey extends SerializableKey {
    public AlgorithmIdentifier algorithm;
    public BitStringValue publicKey;

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);
        v.add(this.algorithm);
        v.add(this.publicKey);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
