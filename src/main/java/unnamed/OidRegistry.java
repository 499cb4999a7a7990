/*
 * Interface whose static fields create and intern a fixed set of object identifiers when the
 * interface initializes. The fields run in textual order. attributeOids runs createAttributeOids
 * and keeps the last interned identifier it returns. The two parsed identifiers follow.
 * initialized comes last: it runs initialize and is always true.
 */
package unnamed;

public interface OidRegistry {
    public static final ObjectIdentifier attributeOids = OidRegistry.createAttributeOids();

    public static final ObjectIdentifier nameOid = ViewMathUtils.parseFromString("2.5.4.41");
    public static final ObjectIdentifier orgIdentifierOid = ViewMathUtils.parseFromString("2.5.4.97");
    public static final boolean initialized = OidRegistry.initialize();

    public static ObjectIdentifier createAttributeOids() {
        // The earlier intern results are discarded; only the final call's return value becomes
        // attributeOids.
        new ObjectIdentifier("2.5.4.3").intern();
        new ObjectIdentifier("2.5.4.6").intern();
        new ObjectIdentifier("2.5.4.7").intern();
        new ObjectIdentifier("2.5.4.8").intern();
        new ObjectIdentifier("2.5.4.10").intern();
        new ObjectIdentifier("2.5.4.11").intern();
        return new ObjectIdentifier("2.5.4.20").intern();
    }

    public static boolean initialize() {
        new ObjectIdentifier("1.3.14.3.2.26").intern();
        new ObjectIdentifier("1.3.36.3.2.1").intern();
        new ObjectIdentifier("1.3.36.3.3.1.2").intern();
        new ObjectIdentifier("2.5.8.1.1").intern();
        // id and id2 act as parents for children built from a dotted suffix; results that are
        // neither assigned nor interned are discarded.
        ObjectIdentifier id = new ObjectIdentifier("1.3.6.1.5.5.7");
        new ObjectIdentifier(id, "6.30");
        new ObjectIdentifier(id, "6.31");
        new ObjectIdentifier(id, "6.32");
        new ObjectIdentifier(id, "6.33");
        new ObjectIdentifier(id, "1");
        new ObjectIdentifier("2.5.29");
        ObjectIdentifier id2 = new ObjectIdentifier(id, "48");
        new ObjectIdentifier(id2, "2").intern();
        new ObjectIdentifier(id2, "1").intern();
        new ObjectIdentifier("1.2.840.113533.7.66.13");
        return true;
    }
}
