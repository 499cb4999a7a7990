package unnamed;

/**
 * Collector of a flow: emit receives each value and returns when it is handled (or the
 * coroutine-suspended marker while it waits).
 */
public interface StateListener2 {
    Object emit(Object value, Continuation3 continuation);
}
