/*
 * Holds a single javax.crypto Cipher in a public final field, fixed at construction.
 */
package unnamed;

import javax.crypto.Cipher;

public final class CipherHolder {
    public final Cipher cipher;

    public CipherHolder(Cipher cipher) {
        this.cipher = cipher;
    }
}
