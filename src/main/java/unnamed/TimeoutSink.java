/*
 * Implements Sink in two modes, chosen by the constructor and recorded in kind. Mode 0 forwards
 * each call to a wrapped sink between enter and exit of an AsyncTimeout. If that timeout has
 * fired, an IOException is replaced by the timeout's exception. Mode 1 copies bytes from Buffer
 * segments straight into an OutputStream and checks a Timeout before each segment. The two object
 * fields swap roles between the modes, so every method casts them according to kind.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sink that either wraps another sink with an {@link AsyncTimeout} or writes to an
 * {@link OutputStream} while checking a {@link Timeout}.
 */
public final class TimeoutSink implements Sink {
    /**
     * 0 when built around a wrapped sink, 1 when built around an OutputStream.
     */
    public final int kind;
    /**
     * Holds the async timeout in mode 0 and the OutputStream in mode 1.
     */
    public final Object streamOrTimeout;
    /**
     * Holds the wrapped sink in mode 0 and the Timeout in mode 1.
     */
    public final Object sinkOrTimeout;

    public TimeoutSink(AsyncTimeoutHelper asyncTimeoutHelper, TimeoutSink sink) {
        this.kind = 0;
        this.streamOrTimeout = asyncTimeoutHelper;
        this.sinkOrTimeout = sink;
    }

    public TimeoutSink(Timeout timeout, OutputStream stream) {
        this.kind = 1;
        this.sinkOrTimeout = timeout;
        this.streamOrTimeout = stream;
    }

    @Override
    public Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.streamOrTimeout;
            default:
                return (Timeout) this.sinkOrTimeout;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                AsyncTimeout timeout = (AsyncTimeout) this.streamOrTimeout;
                timeout.enter();
                try {
                    try {
                        ((Sink) this.sinkOrTimeout).close();
                    } catch (IOException e) {
                        // The original exception is passed to the timeout exception as its cause
                        // only when the timeout fired; otherwise it is rethrown unchanged.
                        throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    // exit is called once per enter: with false when the wrapped call threw, with
                    // true after it succeeded.
                    timeout.exit(false);
                    throw th;
                }
                timeout.exit(true);
                return;
            default:
                ((OutputStream) this.streamOrTimeout).close();
        }
    }

    @Override
    public void flush() throws IOException {
        switch (this.kind) {
            case 0:
                AsyncTimeout timeout = (AsyncTimeout) this.streamOrTimeout;
                timeout.enter();
                try {
                    try {
                        ((Sink) this.sinkOrTimeout).flush();
                    } catch (IOException e) {
                        throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.exit(false);
                    throw th;
                }
                timeout.exit(true);
                return;
            default:
                ((OutputStream) this.streamOrTimeout).flush();
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                // Rejects a byteCount larger than the buffer's size before anything is written.
                Util.checkOffsetAndCount(source.size, 0L, byteCount);
                while (byteCount > 0) {
                    BufferSegment head = source.head;
                    long toWrite = 0;
                    // Write at most 64 KiB, ending on a segment boundary, per timed call.
                    while (true) {
                        // Example with 8192-byte segments and byteCount 100000: eight segments sum
                        // to 65536, so the loop stops and 65536 bytes are written. The next pass
                        // sums five segments to 40960, which is at least the remaining 34464, so
                        // 34464 is written.
                        if (toWrite >= 65536) {
                            break;
                        }
                        toWrite += head.limit - head.pos;
                        if (toWrite >= byteCount) {
                            toWrite = byteCount;
                            break;
                        }
                        head = head.next;
                    }
                    // Each chunk gets its own enter/exit pair, so the deadline applies per chunk
                    // rather than to the whole write.
                    AsyncTimeout timeout = (AsyncTimeout) this.streamOrTimeout;
                    timeout.enter();
                    try {
                        try {
                            ((Sink) this.sinkOrTimeout).write(source, toWrite);
                        } catch (IOException e) {
                            throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    byteCount -= toWrite;
                    timeout.exit(true);
                }
                return;
            default:
                Util.checkOffsetAndCount(source.size, 0, byteCount);
                while (byteCount > 0) {
                    ((Timeout) this.sinkOrTimeout).throwIfReached();
                    BufferSegment head2 = source.head;
                    // Copies the smaller of the remaining count and the head segment's readable
                    // bytes. For example, byteCount 10000 over an 8192-byte head copies 8192, then
                    // 1808.
                    int toCopy = (int) Math.min(byteCount, head2.limit - head2.pos);
                    ((OutputStream) this.streamOrTimeout).write(head2.data, head2.pos, toCopy);
                    // Advancing pos and reducing both counts keeps the buffer's size consistent
                    // with what is left to read.
                    head2.pos += toCopy;
                    byteCount -= toCopy;
                    source.size -= toCopy;
                    // Only a fully drained segment is unlinked and returned to the pool; a partly
                    // read head stays in place.
                    if (head2.pos == head2.limit) {
                        source.head = head2.pop();
                        SegmentPool.recycle(head2);
                    }
                }
        }
    }

    @Override
    public String toString() {
        // The label names the mode and the wrapped sink or stream.
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((Sink) this.sinkOrTimeout) + ")";
            default:
                return "sink(" + ((OutputStream) this.streamOrTimeout) + ")";
        }
    }
}
