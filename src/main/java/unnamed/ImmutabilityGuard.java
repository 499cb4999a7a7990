package unnamed;

/**
 * Tracks the hash code of an object stored in DataStore to detect mutations.
 */
public final class ImmutabilityGuard extends BaseGuard {
    public final Object value;
    public final int expectedHash;

    public ImmutabilityGuard(Object value, int expectedHash) {
        this.value = value;
        this.expectedHash = expectedHash;
    }

    /**
     * If the object is immutable, its hashcode won't change. This function
     * will throw if the data has mutated.
     */
    public final void checkImmutable() {
        Object t = this.value;
        // A null value hashes to 0, so expectedHash must be 0 for a null value to pass.
        int hashCode = t != null ? t.hashCode() : 0;
        // Equal hashes do not prove the object is unchanged; only a change that alters the hash is
        // detected.
        if ((hashCode == this.expectedHash) == false) {
            throw new IllegalStateException(
                    "Data in DataStore was mutated but DataStore "
                            + "is only compatible with Immutable types.".toString());
        }
    }
}
