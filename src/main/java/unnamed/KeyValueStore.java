package unnamed;

/**
 * A store of one value that is read as a flow and changed by a transform that runs inside a
 * coroutine.
 */
public interface KeyValueStore {
    ValueListener getData();

    Object updateData(BiHandler transform, Continuation3 continuation);
}
