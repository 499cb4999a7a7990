package unnamed;

/**
 * Receives the result of an intent sender launched for a result.
 */
public interface ActivityResultHandler {
    void deliverIntentSenderResult(Object result);
}
