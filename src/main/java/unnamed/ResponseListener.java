package unnamed;

/**
 * Told when a load delivers its result or fails.
 */
public interface ResponseListener {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
