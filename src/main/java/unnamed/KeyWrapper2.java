/*
 * Identifies a recipient by a certificate holder selector built from an X.500 name, a serial
 * number and a byte array. Cloning, equality and hashing all defer to that selector.
 */
package unnamed;

import java.math.BigInteger;

public final class KeyWrapper2 extends RecipientSelector {
    public final CertificateHolderSelector key;

    public KeyWrapper2(X500Name x500Name, BigInteger bigInteger, byte[] bytes) {
        this(new CertificateHolderSelector(x500Name, bigInteger, bytes));
    }

    public KeyWrapper2(CertificateHolderSelector certificateHolderSelector) {
        this.key = certificateHolderSelector;
    }

    @Override
    public final Object clone() {
        return new KeyWrapper2(this.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyWrapper2)) {
            return false;
        }
        KeyWrapper2 keyWrapper = (KeyWrapper2) other;
        return this.key.equals(keyWrapper.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean matches(SelectorTarget target) {
        // A recipient record matches when its recipientId equals this object, which compares the
        // two selectors. Any other target goes to the selector's own match.
        if ((Object) target instanceof RecipientRecord) {
            return ((RecipientRecord) (Object) target).recipientId.equals(this);
        }
        return this.key.match(target);
    }
}
