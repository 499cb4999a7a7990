package unnamed;

import java.security.MessageDigest;

/**
 * Adds a value to a cache key digest, after the key's own bytes.
 */
public interface DigestUpdater {
    void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest);
}
