package unnamed;

// Allows requesting a number of items and cancelling.
public interface SubscriptionHandle {

    /**
     * value is the number of items being requested.
     */
    void request(long value);

    void cancel();
}
