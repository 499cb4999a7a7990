/*
 * InputStream wrapper that passes every call to the stream field. The read and skip variants store
 * any IOException in exception before rethrowing it, so the failure can still be inspected after
 * the caller has handled it. POOL is a static deque of holders, created when the class is
 * initialized.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ResultHolder extends InputStream {
    public static final ArrayDeque<ResultHolder> POOL;
    /**
     * Must be set before any method is called, or delegation throws NullPointerException.
     */
    public InputStream stream;
    /**
     * Holds the latest IOException from read or skip and is never cleared in this class.
     */
    public IOException exception;

    static {
        // reading this field makes sure ObjectsUtil is initialized first
        char[] chars = ObjectsUtil.CHARS;
        POOL = new ArrayDeque<ResultHolder>(0);
    }

    public int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return stream.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    /**
     * available, close, mark, markSupported and reset delegate without recording failures in
     * exception.
     */
    public int available() throws IOException {
        return stream.available();
    }

    public void close() throws IOException {
        stream.close();
    }

    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    public boolean markSupported() {
        return stream.markSupported();
    }

    public synchronized void reset() throws IOException {
        stream.reset();
    }

    public long skip(long count) throws IOException {
        try {
            return stream.skip(count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
