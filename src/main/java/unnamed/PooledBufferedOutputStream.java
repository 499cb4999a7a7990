/*
 * Buffers writes to a wrapped stream in a 65536-byte array borrowed from an ArrayPool, writing the
 * array out whenever it fills, while a large array that arrives when the buffer is empty bypasses
 * it. flush writes any partial buffer and then flushes the wrapped stream. close flushes, closes
 * the wrapped stream, then returns the array to the pool and nulls it, so no write may follow
 * close.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final OutputStream out;
    public final ArrayPool byteArrayPool;
    public int count;
    /**
     * Borrowed from the pool in the constructor; count is how many leading bytes hold data not yet
     * written to out.
     */
    public byte[] buffer;

    @Override
    public final void write(int value) throws IOException {
        byte[] buf = this.buffer;
        int index = this.count;
        this.count = index + 1;
        buf[index] = (byte) value;
        if (this.count == buf.length && this.count > 0) {
            this.out.write(buf, 0, this.count);
            this.count = 0;
        }

    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        int written = 0;
        do {
            int remaining = len - written;
            int start = off + written;
            // Bypasses only when the buffer is empty, so earlier bytes keep their order; e.g.
            // count 0 with 100000 remaining sends all 100000 straight to out.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(b, start, remaining);
                return;
            }

            // Copies only what fits: with count 60000 and 10000 remaining, 5536 are copied, the
            // full buffer is written and reset, and the loop then copies the other 4464.
            int toCopy = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(b, start, this.buffer, this.count, toCopy);
            this.count += toCopy;
            written += toCopy;
            byte[] buf = this.buffer;
            if (this.count == buf.length && this.count > 0) {
                this.out.write(buf, 0, this.count);
                this.count = 0;
            }
        } while (written < len);

    }

    public PooledBufferedOutputStream(FileOutputStream out, ArrayPool byteArrayPool) {
        this.out = out;
        this.byteArrayPool = byteArrayPool;
        this.buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream stream = this.out;

        try {
            this.flush();
        } finally {
            stream.close();
        }

        byte[] buf = this.buffer;
        if (buf != null) {
            this.byteArrayPool.put(buf);
            this.buffer = null;
        }

    }

    @Override
    public final void flush() throws IOException {
        OutputStream stream = this.out;
        if (this.count > 0) {
            stream.write(this.buffer, 0, this.count);
            this.count = 0;
        }

        stream.flush();
    }
}
