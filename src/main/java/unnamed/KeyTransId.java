package unnamed;

import java.util.Arrays;

/**
 * Selects a key-encryption-key (KEK) recipient by its key id.
 */
public final class KeyTransId extends RecipientSelector {
    public final byte[] keyId;

    public KeyTransId(byte[] keyId) {
        this.keyId = keyId;
    }

    @Override
    public final Object clone() {
        return new KeyTransId(this.keyId);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyTransId && Arrays.equals(this.keyId, ((KeyTransId) other).keyId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.keyId);
    }

    @Override
    public final boolean matches(SelectorTarget target) {
        // A recipient record is matched by comparing its recipient id with this selector.
        if ((Object) target instanceof RecipientRecord) {
            return ((RecipientRecord) (Object) target).recipientId.equals(this);
        }
        return false;
    }
}
