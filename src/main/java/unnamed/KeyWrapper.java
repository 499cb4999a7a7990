/*
 * Keeps ModelObject's equality and hash, but is never equal to an object that is not a KeyWrapper.
 */
package unnamed;

public final class KeyWrapper extends ModelObject {
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof KeyWrapper) {
            result = super.equals(other);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
