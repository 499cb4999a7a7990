/*
 * A BaseNode that always reports itself as active and not removed, and returns itself as its node.
 */
package unnamed;

public final class NullState
        extends BaseNode
        implements ActiveState {
    @Override
    public boolean isRemoved() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public String toString() {
        return super.toString();
    }

    @Override
    public NullState getNode() {
        return this;
    }
}
