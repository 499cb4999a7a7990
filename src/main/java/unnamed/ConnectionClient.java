package unnamed;

/**
 * Connection state of the billing client (BillingClient.ConnectionState: 0 disconnected,
 * 1 connecting, 2 connected, 3 closed).
 */
public final class ConnectionClient {
    public int state;
}
