package unnamed;

/**
 * The route a pooled connection was opened over, naming the address it serves.
 */
public final class ConnectionRoute {
    public final TargetAddress address;

    public ConnectionRoute(TargetAddress address) {
        this.address = address;
    }
}
