package unnamed;

/**
 * A certificate as the selectors see it: its signed body, with its extensions and public key.
 */
public class CertificateHolder {
    public final CertificateBody tbsCertificate;

    public CertificateHolder(CertificateBody tbsCertificate) {
        this.tbsCertificate = tbsCertificate;
    }

    /** The certificate structure; the holder keeps no other form than its body. */
    public CertificateHolder toASN1Structure() {
        return this;
    }

    /** The extension with the given identifier, or null when the certificate has none. */
    public CertExtension getExtension(ObjectIdentifier oid) {
        CertExtension[] extensions = tbsCertificate.extensions;
        if (extensions != null) {
            for (CertExtension extension : extensions) {
                if (extension.extnId.equals(oid)) {
                    return extension;
                }
            }
        }
        return null;
    }

    public SerializableKey getSubjectPublicKeyInfo() {
        return tbsCertificate.subjectPublicKeyInfo;
    }
}
