package unnamed;

/**
 * A function of one argument: completion and cancel handlers (given the cause, null on normal
 * completion), mappers, and suspend blocks (given their continuation).
 */
public interface CancelCallback {
    Object invoke(Object obj);
}
