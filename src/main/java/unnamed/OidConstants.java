/*
 * Holds object identifiers and a flag as interface constants. Java makes these public static final
 * and sets them when the interface is first initialized. extendedOid takes whatever
 * createExtendedOid returns, and extraFlag is always true.
 */
package unnamed;

public interface OidConstants {
    static final ObjectIdentifier rootOid = new ObjectIdentifier("1.2.410.200004.1.4");

    static final ObjectIdentifier extendedOid = createExtendedOid();

    static final boolean extraFlag = initExtraFlag();

    static ObjectIdentifier createExtendedOid() {
        ObjectIdentifier oid = new ObjectIdentifier("1.2.410.200004.1.7");
        oid = new ObjectIdentifier("1.2.410.200004.1.15");
        oid = new ObjectIdentifier("1.2.410.200004.7.1.1.1");
        return oid;
    }

    static boolean initExtraFlag() {
        ObjectIdentifier encAlgOid = new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
