/*
 * Task that writes one window-update frame granting the given increment to a stream on a
 * multiplexed connection; a write failure fails the whole connection instead of propagating.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedRunnable {
    public final MultiplexedConnection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(MultiplexedConnection connection, Object[] args, int streamId, long increment) {
        // The format string and args are handed to the superclass unchanged.
        super("OkHttp Window Update %s stream %d", args);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final void execute() {
        try {
            this.connection.frameWriter.windowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            this.connection.failConnection();
        }
    }
}
