/*
 * Serves reads at absolute offsets from an in-memory buffer, up to its limit, and reports that
 * limit as the data size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer in memory, for the retriever and the extractor.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // A read near the end is cut short: with limit 100, position 90 and size 32, count is 10
        // and 10 is returned.
        int count = (int) Math.min(size, buffer.limit() - position);
        // Reading through a duplicate leaves the buffer's own position unchanged from one call to
        // the next.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
