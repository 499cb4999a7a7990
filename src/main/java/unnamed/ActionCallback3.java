package unnamed;

/**
 * Single-method callback for triggering an action.
 */
public interface ActionCallback3 {
    void performAction();
}
