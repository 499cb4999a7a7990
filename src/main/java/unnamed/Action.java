package unnamed;

/**
 * An action mode (or other action) that a close control can end; implementers that have nothing
 * to end keep the default.
 */
public interface Action {
    default void perform() {
    }
}
