/*
 * Wraps one ReferenceTarget, fixed at construction as delegate.
 */
package unnamed;

public final class ReferenceHolder {
    public final ReferenceTarget delegate;

    public ReferenceHolder(ReferenceTarget delegate) {
        this.delegate = delegate;
    }
}
