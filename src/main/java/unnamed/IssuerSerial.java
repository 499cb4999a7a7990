package unnamed;

import java.math.BigInteger;

/**
 * IssuerAndSerialNumber of CMS: the issuer's name and the certificate's serial number. The name
 * is kept as read, for encoding; its DER bytes in hex stand for its text, so equal names match.
 */
public final class IssuerSerial extends SerializableKey {
    public Loader2 name;
    public X500Name issuer;
    public TaggedInteger serialNumber;

    /** An instance passes through and null returns null; otherwise a sequence of name and serial. */
    public static IssuerSerial getInstance(Object o) {
        if (o instanceof IssuerSerial) {
            return (IssuerSerial) o;
        }
        if (o == null) {
            return null;
        }
        EncodedValue seq = EncodedValue.getInstance(o);
        IssuerSerial issuerSerial = new IssuerSerial();
        issuerSerial.name = seq.getObjectAt(0);
        issuerSerial.issuer = new X500Name(toHex(issuerSerial.name));
        issuerSerial.serialNumber = (TaggedInteger) seq.getObjectAt(1);
        return issuerSerial;
    }

    private static String toHex(Loader2 name) {
        try {
            byte[] bytes = name.toPrimitive().toBytes();
            return String.format("%0" + (bytes.length * 2) + "x", new BigInteger(1, bytes));
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("unable to encode issuer name", e);
        }
    }

    @Override
    public Asn1Primitive toPrimitive() {
        Asn1EncodingVector v = new Asn1EncodingVector(2);
        v.add(this.name);
        v.add(this.serialNumber);
        DerSequence sequence = new DerSequence(v);
        sequence.cachedLength = -1;
        return sequence;
    }
}
