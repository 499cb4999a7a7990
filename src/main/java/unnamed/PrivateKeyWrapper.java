/*
 * Boxes a PrivateKey. wrap fails fast with a NullPointerException on null, while the constructor
 * stores whatever it is given.
 */
package unnamed;

import java.security.PrivateKey;

/** Holds the private key of ImageLoader2's signing role. */
public final class PrivateKeyWrapper {
    public final PrivateKey key;

    public PrivateKeyWrapper(PrivateKey key) {
        this.key = key;
    }

    public static PrivateKeyWrapper wrap(PrivateKey key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return new PrivateKeyWrapper(key);
    }
}
