package unnamed;

/**
 * Receives the outcome of a task (onResult) or of a launched activity (onActivityResult, with an
 * ActivityResultData); an implementer overrides the one its caller delivers.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }

    default void onActivityResult(Object result) {
    }
}
