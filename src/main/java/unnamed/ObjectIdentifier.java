package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An object identifier in dotted form, such as "2.5.4.3". intern returns one shared instance per
 * identifier, so interned identifiers can be compared by reference.
 */
public class ObjectIdentifier {
    private static final ConcurrentHashMap<String, ObjectIdentifier> pool = new ConcurrentHashMap<>();

    public final String identifier;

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
        return new ObjectIdentifier(identifier + "." + branchId);
    }

    public ObjectIdentifier intern() {
        ObjectIdentifier existing = pool.putIfAbsent(identifier, this);
        return existing != null ? existing : this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ObjectIdentifier && identifier.equals(((ObjectIdentifier) obj).identifier));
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
