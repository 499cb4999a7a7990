package unnamed;

/**
 * Selects a password recipient; these carry no key id, so any two are equal.
 */
public final class PasswordRecipientData extends RecipientSelector {
    @Override
    public final Object clone() {
        return new PasswordRecipientData();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PasswordRecipientData;
    }

    @Override
    public final int hashCode() {
        return PasswordRecipientData.class.hashCode();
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
