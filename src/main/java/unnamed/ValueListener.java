package unnamed;

/**
 * A cold flow of values: collect hands each value to the collector and returns when the flow ends
 * (or the coroutine-suspended marker while it waits).
 */
public interface ValueListener {
    Object collect(StateListener2 collector, Continuation3 continuation);
}
