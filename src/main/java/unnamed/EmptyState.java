/*
 * ActiveState with no session: getSession always returns null, and only the active flag given at
 * construction varies.
 */
package unnamed;

public final class EmptyState implements ActiveState {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public NullState getSession() {
        return null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Prints "Empty{Active}" when active, otherwise "Empty{New}".
        return "Empty{" +
                (active ? "Active" : "New") +
                '}';
    }
}
