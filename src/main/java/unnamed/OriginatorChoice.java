package unnamed;

/**
 * OriginatorIdentifierOrKey of a key agreement recipient: an issuer and serial, or a tagged
 * subject key id [0] or originator public key [1].
 */
public final class OriginatorChoice extends SerializableKey implements ChoiceValue {
    public SerializableKey value;

    @Override
    public Asn1Primitive toPrimitive() {
        return this.value.toPrimitive();
    }
}
