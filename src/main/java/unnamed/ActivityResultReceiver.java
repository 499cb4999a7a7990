package unnamed;

/**
 * Receives the result of an activity launched for a result (an ActivityResultHolder).
 */
public interface ActivityResultReceiver {
    void deliverResult(Object result);
}
