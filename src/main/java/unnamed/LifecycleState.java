/*
 * Ordered lifecycle states; isAtLeast compares declaration order, so RESUMED is at least STARTED.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public final boolean isAtLeast(LifecycleState state) {
        Logger.requireNonNull(state, "state");
        return compareTo(state) >= 0;
    }
}
