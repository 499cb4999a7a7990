package unnamed;

/**
 * A function of two arguments (fold operations, suspend blocks with a receiver).
 */
public interface BiHandler {
    Object invoke(Object first, Object second);
}
