/*
 * Produces the encoded form of a set of certificate fields. toPrimitive returns cachedEncoding
 * unless SystemPropertyUtil.a yields non-null and b returns false for the same property; then it
 * assembles a new DerSequence from the fields in a fixed order, wrapping some in tagged objects.
 */
package unnamed;

public final class TbsCertificateBuilder extends SerializableKey {
  public TaggedInteger version;
  public TaggedInteger serialNumber;
  public g3 signature;
  public Tz0 issuer;
  public Asn1Element validity;
  public Asn1Element subject;
  public Tz0 subjectPublicKeyInfo;
  public SequencePair signatureInfo;
  public UniqueIdentifier issuerUniqueId;
  public UniqueIdentifier subjectUniqueId;
  public ItemSelectionModel extensions;
  public EncodedValue cachedEncoding;

  @Override
  public final Asn1Primitive toPrimitive() {
    String propertyName = "org.bouncycastle.x509.allow_non-der_tbscert";
    String propertyValue = SystemPropertyUtil.a(propertyName);
    EncodedValue result = this.cachedEncoding;
    if (propertyValue != null) {
      if (SystemPropertyUtil.b("org.bouncycastle.x509.allow_non-der_tbscert")) {
        return result;
      }
      // re-encode the certificate fields as a fresh sequence
      Asn1EncodingVector vector = new Asn1EncodingVector();
      // Tags 0 and 3 are built with true and tags 1 and 2 with false as first argument; version is
      // added only when u(0) is false, the unique ids and extensions only when non-null.
      int flag = 1;
      if (!this.version.u(0)) {
        vector.add(new Asn1TaggedObject(true, 0, this.version, flag));
      }
      vector.add(this.serialNumber);
      vector.add(this.signature);
      vector.add(this.issuer);
      // validity and subject go into one nested two-element sequence rather than straight into the
      // outer vector.
      Asn1EncodingVector validityVector = new Asn1EncodingVector(2);
      validityVector.add(this.validity);
      validityVector.add(this.subject);
      DerSequence validitySequence = new DerSequence(validityVector);
      validitySequence.cachedLength = -1;
      vector.add(validitySequence);
      SerializableKey subjectName = this.subjectPublicKeyInfo;
      // A null subjectPublicKeyInfo becomes an empty DerSequence so that slot is still present.
      if (subjectName == null) {
        DerSequence derSequence = new DerSequence();
        derSequence.cachedLength = -1;
        subjectName = derSequence;
      }
      vector.add(subjectName);
      vector.add(this.signatureInfo);
      if (this.issuerUniqueId != null) {
        vector.add(new Asn1TaggedObject(false, 1, this.issuerUniqueId, flag));
      }
      if (this.subjectUniqueId != null) {
        vector.add(new Asn1TaggedObject(false, 2, this.subjectUniqueId, flag));
      }
      if (this.extensions != null) {
        vector.add(new Asn1TaggedObject(true, 3, this.extensions, flag));
      }
      DerSequence tbsSequence = new DerSequence(vector);
      tbsSequence.cachedLength = -1;
      result = tbsSequence;
    }
    return result;
  }
}
