package unnamed;

import java.net.Socket;
import java.util.ArrayList;

/**
 * An open connection kept in a pool, with weak references to the calls (allocations) using it.
 */
public final class PooledConnection {
    public final ConnectionRoute route;
    public final Socket socket;
    /** Set for a multiplexed (HTTP/2) connection, which may carry many calls at once. */
    public Object multiplexedConnection;
    /** References to the calls on this connection; both names are used for the same list. */
    public final ArrayList calls = new ArrayList();
    public final ArrayList allocations = calls;
    public boolean noNewExchanges;
    public long idleAtNanos = Long.MAX_VALUE;

    public PooledConnection(ConnectionRoute route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /**
     * True if a call to address may use this connection: it takes new calls, has room for one
     * more (a plain connection carries one call at a time) and leads to the same address. The
     * route would only matter for sharing a connection across hosts, which is not done here.
     */
    public boolean isEligible(TargetAddress address, ConnectionRoute route) {
        int limit = multiplexedConnection != null ? Integer.MAX_VALUE : 1;
        if (allocations.size() >= limit || noNewExchanges) {
            return false;
        }
        return address.equals(this.route.address);
    }
}
