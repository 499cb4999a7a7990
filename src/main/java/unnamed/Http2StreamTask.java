/*
 * Stream-level task for an HTTP/2 connection whose thread-name format and behaviour depend on
 * which constructor built it. The push-request (kind 0) and push-headers (kind 1) tasks reset the
 * stream with CANCEL and then drop its id from the connection's currentPushRequests. The
 * error-reset task (kind 2) sends the stored ErrorCode and fails the whole connection if the write
 * throws. The args array fills the placeholders in the name format passed to NamedRunnable.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class Http2StreamTask extends NamedRunnable {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final Object payload;

    /**
     * Kind 2: the payload is the ErrorCode that execute sends in the reset frame.
     */
    public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ErrorCode error) {
        super("OkHttp %s stream %d", args);
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = error;
    }

    public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ArrayList requestHeaders) {
        super("OkHttp %s Push Request[%s]", args);
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = requestHeaders;
    }

    /**
     * The boolean exists only to select this overload (kind 1) over the request-headers
     * constructor; its value is not stored.
     */
    public Http2StreamTask(Http2Connection connection, Object[] args, int streamId, ArrayList headers, boolean b) {
        super("OkHttp %s Push Headers[%s]", args);
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = headers;
    }

    @Override // unnamed.NamedRunnable
    public final void execute() {
        switch (this.kind) {
            case 0: {
                // Pushed streams are always refused
                try {
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    // currentPushRequests is guarded by the connection's monitor. If rstStream
                    // throws, the removal is skipped and the exception is swallowed.
                    synchronized (this.connection) {
                        this.connection.currentPushRequests.remove(Integer.valueOf(this.streamId));
                    }
                } catch (IOException darn) {
                }
                return;
            }
            case 1: {
                try {
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    synchronized (this.connection) {
                        this.connection.currentPushRequests.remove(Integer.valueOf(this.streamId));
                    }
                } catch (IOException darn2) {
                }
                return;
            }
            default: {
                Http2Connection http2Connection3 = this.connection;
                try {
                    http2Connection3.writer.rstStream(this.streamId, (ErrorCode) this.payload);
                } catch (IOException darn3) {
                    // Unlike the push cases, a failed reset write here takes down the whole
                    // connection.
                    http2Connection3.failConnection();
                }
                return;
            }
        }
    }
}
