package unnamed;

/**
 * KeyAgreeRecipientIdentifier: an issuer and serial, or a recipient key identifier under tag [0].
 * Exactly one of the two is set.
 */
public final class RecipientIdentifierHolder extends SerializableKey implements ChoiceValue {
    public IssuerSerial issuerSerial;
    public KeyIdentifierEntry keyIdentifier;

    @Override
    public Asn1Primitive toPrimitive() {
        if (this.issuerSerial != null) {
            return this.issuerSerial.toPrimitive();
        }
        return new Asn1TaggedObject(false, 0, this.keyIdentifier, 1);
    }
}
