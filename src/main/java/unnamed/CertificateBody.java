package unnamed;

/**
 * The signed part of a certificate: the fields a certificate is looked up by.
 */
public class CertificateBody {
    public final X500Name issuer;
    public final TaggedInteger serialNumber;
    public final SerializableKey subjectPublicKeyInfo;
    public final CertExtension[] extensions;

    public CertificateBody(X500Name issuer, TaggedInteger serialNumber, SerializableKey subjectPublicKeyInfo,
                           CertExtension[] extensions) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        this.extensions = extensions;
    }
}
