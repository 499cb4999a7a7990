/*
 * Exposes a ByteBuffer as an InputStream; reads, skips, mark and reset all move the buffer's own
 * position, so the caller's buffer is consumed in place.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition = -1;

    @Override
    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns the signed byte into 0 to 255, which keeps -1 free as the end-of-stream
        // value; for example, byte -1 reads as 255.
        return this.buffer.get() & 0xff;
    }

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains; with 10 bytes left and a request for 64, min is 10.
        int min = Math.min(length, this.buffer.remaining());
        this.buffer.get(bytes, offset, min);
        return min;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final synchronized void mark(int i) {
        // The read limit is ignored; the mark stays valid until the next mark, however far reading
        // goes.
        this.markPosition = this.buffer.position();
    }

    @Override
    public final synchronized void reset() throws IOException {
        int i = this.markPosition;
        if (i != -1) {
            ((Buffer) this.buffer).position(i);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override
    public final long skip(long byteCount) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        long min = Math.min(byteCount, (long) this.buffer.remaining());
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + ((int) min));
        return min;
    }
}
