package unnamed;

/**
 * Listener kept in a listener set (ActivityCallbackHandler) and told when the watched value
 * changes.
 */
public interface ChangeListener {
}
