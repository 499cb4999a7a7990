/*
 * Key pairing a string with a long version; it compares and hashes by both, so it can serve as a
 * map or set key.
 */
package unnamed;

public final class VersionedKey {
    public final Long version;
    public final String key;

    public VersionedKey(String key, long version) {
        this.key = key;
        // The long is boxed into a Long here, so version is never null for instances built by this
        // constructor.
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VersionedKey)) {
            return false;
        }

        VersionedKey that = (VersionedKey) other;
        String otherKey = that.key;
        if (!this.key.equals(otherKey)) {
            return false;
        }

        Long otherVersion = that.version;
        Long version = this.version;
        if (version != null) {
            return version.equals(otherVersion);
        } else if (otherVersion != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combine: key "a" hashes to 97, times 31 is 3007, and adding version
        // 5's hash of 5 gives 3012; a null key throws here and in equals.
        int keyHash = this.key.hashCode() * 31;
        Long version = this.version;
        int versionHash;
        if (version != null) {
            versionHash = version.hashCode();
        } else {
            versionHash = 0;
        }

        return keyHash + versionHash;
    }
}
