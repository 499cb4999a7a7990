package unnamed;

import java.util.Enumeration;

/**
 * An ASN.1 SEQUENCE: an ordered list of encodable elements. The DER, BER and plain encodings are
 * subclasses.
 */
public abstract class EncodedValue extends Asn1Primitive {
    // Universal type of SEQUENCE (tag 16), used to read it from a tagged object.
    public static final SequenceType TYPE = new SequenceType(EncodedValue.class, 16);

    public final Loader2[] elements;

    public EncodedValue() {
        this.elements = new Loader2[0];
    }

    public EncodedValue(Loader2 element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        this.elements = new Loader2[]{element};
    }

    public EncodedValue(Asn1EncodingVector vector) {
        if (vector == null) {
            throw new NullPointerException("'elementVector' cannot be null");
        }
        this.elements = vector.takeElements();
    }

    /**
     * A sequence itself, or what an encodable object encodes as; anything else is rejected with
     * IllegalArgumentException.
     */
    public static EncodedValue getInstance(Object obj) {
        if (obj == null || obj instanceof EncodedValue) {
            return (EncodedValue) obj;
        }
        if (obj instanceof Loader2) {
            Asn1Primitive primitive = ((Loader2) obj).toPrimitive();
            if (primitive instanceof EncodedValue) {
                return (EncodedValue) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public static EncodedValue from(Loader2 obj) {
        return getInstance(obj);
    }

    /** The sequence inside a tagged object, explicitly or implicitly tagged. */
    public static EncodedValue fromTagged(Asn1TaggedObject tagged, boolean explicit) {
        return (EncodedValue) TYPE.getContextInstance(tagged, explicit);
    }

    public Loader2 getObjectAt(int index) {
        return this.elements[index];
    }

    public int size() {
        return this.elements.length;
    }

    public Enumeration getObjects() {
        return new ArrayEnumeration(this);
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public int hashCode() {
        int hc = elements.length;
        for (int i = elements.length - 1; i >= 0; i--) {
            hc *= 257;
            hc ^= elements[i].toPrimitive().hashCode();
        }
        return hc;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof EncodedValue)) {
            return false;
        }
        EncodedValue that = (EncodedValue) other;
        if (that.size() != size()) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            Asn1Primitive p1 = elements[i].toPrimitive();
            Asn1Primitive p2 = that.elements[i].toPrimitive();
            if (p1 != p2 && !p1.asn1Equals(p2)) {
                return false;
            }
        }
        return true;
    }

    /** The same elements as a SET. */
    public abstract EncodedSet toSet();
}
