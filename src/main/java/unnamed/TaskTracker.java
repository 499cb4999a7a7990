package unnamed;

/**
 * Three separate boolean checks on one item; each answers on its own.
 */
public interface TaskTracker {
    boolean isAccepted(An item);

    boolean isEnabled(An item);

    boolean isVisible(An item);
}
