/*
 * A singleton EntryKey whose updateDigest adds no bytes, so it leaves any digest unchanged.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements EntryKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest digest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
