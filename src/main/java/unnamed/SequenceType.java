package unnamed;

/**
 * A universal ASN.1 type (its class and tag number), used to read a value of that type out of a
 * tagged object.
 */
public class SequenceType {
    public final Class<?> javaClass;
    public final int tagNumber;

    public SequenceType(Class<?> javaClass, int tagNumber) {
        this.javaClass = javaClass;
        this.tagNumber = tagNumber;
    }

    /**
     * The value of this type under the tag: the wrapped value when explicit, else the base object
     * the implicit tag stands in front of.
     */
    public Asn1Primitive getContextInstance(Asn1TaggedObject tagged, boolean explicit) {
        if (explicit && !tagged.isExplicit()) {
            throw new IllegalStateException("object implicit - explicit expected.");
        }
        Asn1Primitive base = explicit ? tagged.getObject() : tagged.getBaseObject();
        if (!javaClass.isInstance(base)) {
            throw new IllegalStateException("unexpected object: " + base.getClass().getName());
        }
        return base;
    }
}
