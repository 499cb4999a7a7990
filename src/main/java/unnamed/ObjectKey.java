/*
 * Cache key that wraps any object and delegates equals and hashCode to it. The constructor passes
 * the argument to MatrixUtils.checkNotNull with a not-null message before storing it.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements EntryKey {
    public final Object object;

    public ObjectKey(Object object) {
        MatrixUtils.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest uses the object's toString bytes in EntryKey.CHARSET, so two keys equal under
        // equals give different digests if their string forms differ.
        messageDigest.update(this.object.toString().getBytes(EntryKey.CHARSET));
    }
}
