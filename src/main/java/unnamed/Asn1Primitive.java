package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * An ASN.1 value in its encodable form. Subclasses give the tag, the length and the contents;
 * equality compares values, not instances.
 */
public abstract class Asn1Primitive extends SerializableKey {

    /**
     * Parses one DER/BER value. Octet strings and sequences (of those) come back as this
     * package's classes; other types are refused with IOException.
     */
    public static Asn1Primitive fromBytes(byte[] data) throws IOException {
        ASN1InputStream in = new ASN1InputStream(data);
        try {
            org.bouncycastle.asn1.ASN1Primitive parsed = in.readObject();
            if (in.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
            return convert(parsed);
        } catch (ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        } finally {
            in.close();
        }
    }

    private static Asn1Primitive convert(org.bouncycastle.asn1.ASN1Primitive parsed) throws IOException {
        if (parsed instanceof ASN1OctetString) {
            return new DerOctetString(((ASN1OctetString) parsed).getOctets());
        }
        if (parsed instanceof ASN1Sequence) {
            ASN1Sequence seq = (ASN1Sequence) parsed;
            Asn1EncodingVector v = new Asn1EncodingVector(seq.size());
            for (int i = 0; i < seq.size(); i++) {
                v.add(convert(seq.getObjectAt(i).toASN1Primitive()));
            }
            return new DerSequence(v);
        }
        throw new IOException("unsupported ASN.1 object in stream: " + (parsed == null ? null : parsed.getClass().getName()));
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return this;
    }

    /** The DER form of this value; values whose encoding is already canonical return themselves. */
    public Asn1Primitive toDerObject() {
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return (o instanceof Loader2) && asn1Equals(((Loader2) o).toPrimitive());
    }

    public final boolean isEquivalent(Asn1Primitive other) {
        return this == other || asn1Equals(other);
    }

    /** Writes the full encoding (tag, length, contents) to the stream. */
    public void writeTo(OutputStream out) throws IOException {
        encodeTo(new TypedValueWrapper(out, 1), true);
    }

    public abstract int hashCode();

    public abstract boolean asn1Equals(Asn1Primitive other);

    public abstract boolean isConstructed();

    /** Bytes the encoding takes, counting the tag only when withTag is set. */
    public abstract int encodedLength(boolean withTag);

    public abstract void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException;
}
