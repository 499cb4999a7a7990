/*
 * Holds one lazily created instance whose isEnabled flag starts false and can be changed by any
 * holder.
 */
package unnamed;

public final class SharedState {
    public static SharedState instance;
    public boolean isEnabled;

    public static SharedState getInstance() {
        if (instance == null) {
            SharedState sharedState = new SharedState();
            sharedState.isEnabled = false;
            instance = sharedState;
        }
        return instance;
    }
}
