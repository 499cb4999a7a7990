/*
 * Writes a body of a declared length to an HttpConnection's sink, counting down the bytes still
 * owed and refusing any write that would go past that count. It wraps the connection sink's
 * deadline in a Timeout. close checks that the count has reached zero, detaches and clears the
 * wrapped deadline, and sets the connection's state to 3.
 */
package unnamed;

import java.net.ProtocolException;

public final class FixedLengthSink implements Sink {
    /**
     * Bytes still allowed, starting at the constructor's length; for example, a length of 10
     * followed by a write of 4 leaves 6.
     */
    public long bytesRemaining;
    public boolean closed;
    public final HttpConnection connection;
    public final Timeout timeout;

    public FixedLengthSink(HttpConnection httpConnection, long j) {
        this.connection = httpConnection;
        this.timeout = new Timeout(httpConnection.sink.timeout());
        this.bytesRemaining = j;
    }

    @Override // unnamed.Sink
    public Deadline timeout() {
        return this.timeout;
    }

    @Override // unnamed.Sink, java.io.Flushable
    public void flush() {
        // A flush after close does nothing, whereas a write after close throws.
        if (this.closed) {
            return;
        }
        this.connection.sink.flush();
    }

    @Override // unnamed.Sink
    public void write(Buffer source, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            long size = source.size;
            byte[] bArr = PlatformException.BYTES;
            // Rejects a negative count or one larger than the buffer holds, such as a byteCount of
            // 5 from a 3-byte buffer.
            if (byteCount < 0 || 0 > size || size < byteCount) {
                throw new ArrayIndexOutOfBoundsException();
            }
            long j = this.bytesRemaining;
            // Writing exactly the remaining amount is allowed and leaves 0.
            if (byteCount <= j) {
                this.connection.sink.write(source, byteCount);
                this.bytesRemaining = j - byteCount;
                return;
            }
            throw new ProtocolException("expected " + this.bytesRemaining + " bytes but received " + byteCount);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.Sink
    public void close() {
        try {
            if (this.closed) {
                return;
            }
            // Marked closed before the length check, so a later close returns quietly even after
            // the unexpected-end exception.
            this.closed = true;
            if (this.bytesRemaining > 0) {
                throw new ProtocolException("unexpected end of stream");
            }
            HttpConnection httpConnection = this.connection;
            httpConnection.getClass();
            Timeout timeout = this.timeout;
            // The connection sink's deadline is swapped out for NONE, and its deadline and timeout
            // are then cleared.
            Deadline previous = timeout.delegate;
            timeout.delegate = Deadline.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            httpConnection.state = 3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the interface methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
