/*
 * Combines a source key and a signature key into one cache key whose equality, hash and digest
 * depend on both parts, so one source under two signatures yields two distinct keys. Neither part
 * may be null, as every method dereferences both.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements EntryKey {

    public final EntryKey sourceKey;
    public final EntryKey signature;

    public DataCacheKey(EntryKey sourceKey, EntryKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Feeding source before signature fixes the byte order hashed; swapping these calls would
        // change every digest.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}';
    }
}
