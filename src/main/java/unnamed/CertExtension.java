package unnamed;

/**
 * One certificate extension: its identifier, whether it is critical, and its DER-encoded value.
 */
public class CertExtension {
    public static final ObjectIdentifier SUBJECT_KEY_IDENTIFIER = new ObjectIdentifier("2.5.29.14");

    public final ObjectIdentifier extnId;
    public final boolean critical;
    public final DerOctetString value;

    public CertExtension(ObjectIdentifier extnId, boolean critical, DerOctetString value) {
        this.extnId = extnId;
        this.critical = critical;
        this.value = value;
    }
}
