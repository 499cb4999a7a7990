/*
 * The constructor checks the dotted string, getInstance turns the accepted inputs into an
 * instance, and encoding goes through getContents, whose cached octets both encodedLength and
 * encodeTo use. Strings given to getInstance are interned into the static pool, which nothing here
 * ever empties.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An ASN.1 OBJECT IDENTIFIER (tag 6) in dotted form, such as "2.5.4.3". intern returns one shared
 * instance per identifier, so interned identifiers can be compared by reference. (ObjectIdentifier2
 * is the RELATIVE-OID, tag 13, whose first two arcs are not merged.)
 */
public class ObjectIdentifier extends Asn1Primitive {
    /**
     * Keyed by the dotted string; ConcurrentHashMap lets several threads intern at once and still
     * agree on one instance per key.
     */
    private static final ConcurrentHashMap<String, ObjectIdentifier> pool = new ConcurrentHashMap<>();

    public final String identifier;
    // Contents octets, worked out on first use.
    private byte[] contents;

    public ObjectIdentifier(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("'identifier' cannot be null");
        }
        if (!isValidIdentifier(identifier)) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.identifier = identifier;
    }

    /**
     * Two or more dot-separated numbers, the first of them 0, 1 or 2.
     */
    public static boolean isValidIdentifier(String identifier) {
        // The -1 limit keeps trailing empty parts, so "1.2." yields an empty last part and is
        // rejected; without it the empty part would be dropped and the string accepted.
        String[] parts = identifier.split("\\.", -1);
        if (parts.length < 2 || !(parts[0].equals("0") || parts[0].equals("1") || parts[0].equals("2"))) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty()) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ObjectIdentifier getInstance(Object object) {
        if (object == null || object instanceof ObjectIdentifier) {
            return (ObjectIdentifier) object;
        }
        // Also takes a wrapper whose toPrimitive is an identifier and returns that primitive.
        if (object instanceof Loader2 && ((Loader2) object).toPrimitive() instanceof ObjectIdentifier) {
            return (ObjectIdentifier) ((Loader2) object).toPrimitive();
        }
        if (object instanceof String) {
            return new ObjectIdentifier((String) object).intern();
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + object.getClass().getName());
    }

    public String getId() {
        return identifier;
    }

    /**
     * The identifier one level below this one, e.g. "1.2" branch "3" is "1.2.3".
     */
    public ObjectIdentifier branch(String branchId) {
        // The result is not interned, and a branchId that is not digits makes the constructor
        // throw IllegalArgumentException.
        return new ObjectIdentifier(identifier + "." + branchId);
    }

    public ObjectIdentifier intern() {
        // putIfAbsent returns the instance stored earlier, if any; then that one is returned and
        // this one is not pooled, so threads that race on the same string all get the first
        // stored.
        ObjectIdentifier existing = pool.putIfAbsent(identifier, this);
        return existing != null ? existing : this;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Equality rests on the dotted string alone, matching hashCode below.
        return other == this || (other instanceof ObjectIdentifier && identifier.equals(((ObjectIdentifier) other).identifier));
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    /** The contents octets: the first two arcs as one (40 * first + second), each arc in base 128. */
    public synchronized byte[] getContents() {
        // The method is synchronized and the null check runs first, so the octets are built once
        // and the same cached array is returned afterwards.
        if (contents == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String[] arcs = identifier.split("\\.");
            BigInteger first = new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1]));
            writeArc(out, first);
            for (int i = 2; i < arcs.length; i++) {
                writeArc(out, new BigInteger(arcs[i]));
            }
            contents = out.toByteArray();
        }
        return contents;
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        // Arcs that fit in a long take the long path; larger ones are written from the BigInteger.
        if (arc.bitLength() < 63) {
            ObjectIdentifier2.writeBase128Long(out, arc.longValue());
        } else {
            ObjectIdentifier2.writeBase128BigInteger(out, arc);
        }
    }

    @Override
    public int encodedLength(boolean withTag) {
        // Calling getContents here builds and caches the octets if encodeTo has not done so yet.
        return TypedValueWrapper.sizeOfPrefixedInt(getContents().length, withTag);
    }

    @Override
    public void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException {
        // 0x06: OBJECT IDENTIFIER.
        out.writeBytesField(getContents(), 0x06, withTag);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
