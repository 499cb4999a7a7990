package unnamed;

import java.io.IOException;

/**
 * A context-specific tagged ASN.1 value ([tagNo] obj). Explicit tagging wraps the whole encoding
 * of obj; implicit tagging replaces obj's own tag. encoding picks the form: 0 BER, 1 DER, 2 definite
 * length (all are written with definite lengths here, which BER allows).
 */
public class Asn1TaggedObject extends Asn1Primitive {
    // Context-specific class bit and constructed bit of the identifier byte.
    private static final int CONTEXT_SPECIFIC = 0x80;
    private static final int CONSTRUCTED = 0x20;

    public final boolean explicit;
    public final int tagNo;
    public final Loader2 obj;
    public final int encoding;

    public Asn1TaggedObject(boolean explicit, int tagNo, Loader2 obj, int encoding) {
        if (obj == null) {
            throw new NullPointerException("'obj' cannot be null");
        }
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.obj = obj;
        this.encoding = encoding;
    }

    public static Asn1TaggedObject getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1TaggedObject) {
            return (Asn1TaggedObject) obj;
        }
        if (obj instanceof Loader2) {
            Asn1Primitive primitive = ((Loader2) obj).toPrimitive();
            if (primitive instanceof Asn1TaggedObject) {
                return (Asn1TaggedObject) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public static Asn1TaggedObject from(Loader2 obj) {
        return getInstance(obj);
    }

    public boolean isExplicit() {
        return explicit;
    }

    /** The tagged value itself. */
    public Asn1Primitive getObject() {
        return obj.toPrimitive();
    }

    /** The value under the tag, as it was given (for an implicit tag, read as its base type). */
    public Asn1Primitive getBaseObject() {
        return obj.toPrimitive();
    }

    private Asn1Primitive inner() {
        Asn1Primitive p = obj.toPrimitive();
        return encoding == 1 ? p.toDerObject() : p;
    }

    @Override
    public Asn1Primitive toDerObject() {
        return encoding == 1 ? this : new Asn1TaggedObject(explicit, tagNo, obj, 1);
    }

    @Override
    public int hashCode() {
        return (tagNo * 7919) ^ (explicit ? 0x0F : 0xF0) ^ obj.toPrimitive().hashCode();
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1TaggedObject)) {
            return false;
        }
        Asn1TaggedObject that = (Asn1TaggedObject) other;
        return tagNo == that.tagNo && explicit == that.explicit
                && obj.toPrimitive().isEquivalent(that.obj.toPrimitive());
    }

    @Override
    public boolean isConstructed() {
        return explicit || obj.toPrimitive().isConstructed();
    }

    @Override
    public int encodedLength(boolean withTag) {
        int tagLength = withTag ? TypedValueWrapper.varIntSizeWithTag(tagNo) : 0;
        if (explicit) {
            int innerLength = inner().encodedLength(true);
            return tagLength + TypedValueWrapper.varIntSize(innerLength) + innerLength;
        }
        return tagLength + inner().encodedLength(false);
    }

    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        Asn1Primitive p = inner();
        if (withTag) {
            out.writeLengthPrefixHeader(CONTEXT_SPECIFIC | (isConstructed() ? CONSTRUCTED : 0), tagNo);
        }
        if (explicit) {
            out.writeVarint32(p.encodedLength(true));
            p.encodeTo(out, true);
        } else {
            // Without its tag the inner value writes its length and contents only.
            p.encodeTo(out, false);
        }
    }

    @Override
    public String toString() {
        return "[" + tagNo + "]" + obj;
    }
}
