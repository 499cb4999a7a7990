/*
 * Keeps the set's elements in an array, taken from an encoding vector or given directly with a
 * flag saying whether they are already sorted. Sets are compared without regard to order: hashCode
 * sums element hashes, and asn1Equals pairs each element with an unmatched equivalent one.
 */
package unnamed;

/**
 * An ASN.1 SET: encodable elements whose order does not carry meaning. The encodings (BER with
 * indefinite length, ...) are subclasses.
 */
public abstract class EncodedSet extends Asn1Primitive {
    public final Loader2[] elements;
    // Whether elements are already in DER order.
    public final boolean isSorted;

    public EncodedSet(Asn1EncodingVector vector) {
        if (vector == null) {
            throw new NullPointerException("'elementVector' cannot be null");
        }
        this.elements = vector.takeElements();
        this.isSorted = false;
    }

    public EncodedSet(boolean isSorted, Loader2[] elements) {
        this.elements = elements;
        this.isSorted = isSorted;
    }

    public Loader2 getObjectAt(int index) {
        return elements[index];
    }

    public int size() {
        return elements.length;
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public int hashCode() {
        // Order-independent: a set equals the same elements in any order.
        int hc = elements.length;
        // The sum does not depend on order; for example, elements with hashes 5 and 7 give 2 + 5 +
        // 7 = 14 either way.
        for (Loader2 element : elements) {
            hc += element.toPrimitive().hashCode();
        }
        return hc;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof EncodedSet)) {
            return false;
        }
        EncodedSet that = (EncodedSet) other;
        if (that.size() != size()) {
            return false;
        }
        // matched marks the other set's elements already paired, so duplicates must appear as
        // often on both sides: {a, a} does not equal {a, b} even though the first a finds a match.
        boolean[] matched = new boolean[elements.length];
        for (Loader2 mine : elements) {
            Asn1Primitive p1 = mine.toPrimitive();
            boolean found = false;
            for (int j = 0; j < that.elements.length && !found; j++) {
                if (!matched[j] && p1.isEquivalent(that.elements[j].toPrimitive())) {
                    matched[j] = true;
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
