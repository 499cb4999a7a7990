package unnamed;

/**
 * Identifiers used when none is given.
 */
public final class IdentifierConstants {
    // Plain data content (PKCS #7 "data"), the type of raw bytes.
    public static final ObjectIdentifier DEFAULT_IDENTIFIER = new ObjectIdentifier("1.2.840.113549.1.7.1").intern();

    private IdentifierConstants() {
    }
}
