package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;

/**
 * One call's claim on a pooled connection. codec is the open exchange on it, if any.
 */
public final class ConnectionAllocation {
    public PooledConnection connection;
    public Object codec;
    public boolean reportedAcquired;
    public boolean released;
    /** Stack trace of the call that made this allocation, for leak reports. */
    public final Object callTrace;

    public ConnectionAllocation(Object callTrace) {
        this.callTrace = callTrace;
    }

    public PooledConnection currentConnection() {
        return connection;
    }

    /**
     * Releases what this allocation holds. Once it has no open exchange and is released (or the
     * connection takes no new calls) it leaves the connection; a connection left idle with no new
     * calls allowed hands back its socket for the caller to close.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            this.codec = null;
        }
        if (released) {
            this.released = true;
        }
        Socket socket = null;
        if (connection != null) {
            if (noNewStreams) {
                connection.noNewExchanges = true;
            }
            if (codec == null && (this.released || connection.noNewExchanges)) {
                for (int i = 0; i < connection.allocations.size(); i++) {
                    if (((Reference) connection.allocations.get(i)).get() == this) {
                        connection.allocations.remove(i);
                        break;
                    }
                }
                if (connection.allocations.isEmpty()) {
                    connection.idleAtNanos = System.nanoTime();
                    if (connection.noNewExchanges) {
                        socket = connection.socket;
                    }
                }
                connection = null;
            }
        }
        return socket;
    }
}
