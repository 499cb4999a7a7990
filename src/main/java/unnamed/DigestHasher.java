/*
 * Pairs a MessageDigest with its own StateVerifier, which it hands out through the Poolable
 * getSource method.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements Poolable {
    public final MessageDigest digest;
    public final StateVerifier sink = new StateVerifier();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getSource() {
        return this.sink;
    }
}
