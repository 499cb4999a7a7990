package unnamed;

/**
 * Two shared ObjectIdentifier constants given in dotted-decimal form; interface fields are
 * implicitly public, static and final.
 */
public interface ObjectIdentifiers {
    public static final ObjectIdentifier firstOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ObjectIdentifier secondOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
