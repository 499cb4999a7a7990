package unnamed;

/**
 * RecipientIdentifier of a key transport recipient: an issuer and serial, or a subject key id
 * under tag [0].
 */
public final class RecipientIdChoice extends SerializableKey implements ChoiceValue {
    public SerializableKey id;

    @Override
    public Asn1Primitive toPrimitive() {
        return this.id.toPrimitive();
    }
}
