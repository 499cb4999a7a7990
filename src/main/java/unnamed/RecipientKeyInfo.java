package unnamed;

import java.math.BigInteger;

/**
 * Selects a key agreement recipient by issuer and serial number or by subject key id.
 */
public final class RecipientKeyInfo extends RecipientSelector {
    public final CertificateHolderSelector key;

    public RecipientKeyInfo(X500Name issuer, BigInteger serialNumber, byte[] subjectKeyId) {
        this.key = new CertificateHolderSelector(issuer, serialNumber, subjectKeyId);
    }

    private RecipientKeyInfo(CertificateHolderSelector key) {
        this.key = key;
    }

    @Override
    public final Object clone() {
        return new RecipientKeyInfo(this.key);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof RecipientKeyInfo && this.key.equals(((RecipientKeyInfo) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean matches(SelectorTarget target) {
        // A recipient record is matched by comparing its recipient id with this selector.
        if ((Object) target instanceof RecipientRecord) {
            return ((RecipientRecord) (Object) target).recipientId.equals(this);
        }
        return this.key.match(target);
    }
}
