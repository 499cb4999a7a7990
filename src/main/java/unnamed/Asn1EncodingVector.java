package unnamed;

/**
 * A growable list of elements collected before a SEQUENCE or SET is built from them.
 */
public class Asn1EncodingVector {
    public Loader2[] elements;
    public int elementCount;

    public Asn1EncodingVector() {
        this(10);
    }

    public Asn1EncodingVector(int initialCapacity) {
        this.elements = new Loader2[initialCapacity];
    }

    public void add(Loader2 element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        if (elementCount == elements.length) {
            Loader2[] grown = new Loader2[elementCount + (elementCount >> 1) + 1];
            System.arraycopy(elements, 0, grown, 0, elementCount);
            elements = grown;
        }
        elements[elementCount++] = element;
    }

    /** The collected elements in an array of exactly their count. */
    public Loader2[] takeElements() {
        Loader2[] copy = new Loader2[elementCount];
        System.arraycopy(elements, 0, copy, 0, elementCount);
        return copy;
    }
}
