package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Buffered stream whose buffer comes from an ArrayPool, so readers can mark, read ahead and reset
 * to the start; release gives the buffer back once the stream is no longer read.
 */
public class ResettableStream extends BufferedInputStream {
    public final ArrayPool pool;

    public ResettableStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = (byte[]) pool.get(byte[].class, 65536);
    }

    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
