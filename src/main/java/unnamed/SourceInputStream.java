/*
 * Adapts one of two byte sources to InputStream, and records which one in kind: 0 for a slice of a
 * ByteBufferSource's buffer, 1 for a BufferedSource. In ByteBuffer mode it reads straight from the
 * slice, reports the remaining bytes as available, and supports mark and reset through the
 * buffer's own mark. In BufferedSource mode it throws IOException once the source is closed,
 * refills from the underlying source in requests of 8192 bytes only when the buffer is empty, and
 * reports only bytes already buffered as available. Closing the stream closes that source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class SourceInputStream extends InputStream {
    public final int kind;

    public final Object source;

    public SourceInputStream(BufferedSource bufferedSource) {
        super();
        kind = 1;
        this.source = bufferedSource;
    }

    public SourceInputStream(ByteBufferSource byteBufferSource) {
        super();
        kind = 0;
        // slice shares the bytes but has its own position and mark, so reading here does not move
        // the original buffer's position.
        this.source = byteBufferSource.buffer.slice();
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    return -1;
                }
                // The mask maps a signed byte into the range 0 to 255; a 0xFF byte returns 255, so
                // it is never mistaken for the -1 end-of-stream value.
                return byteBuffer.get() & 255;
            default:
                BufferedSource bufferedSource = (BufferedSource) this.source;
                if (!bufferedSource.closed) {
                    // The source is read only when the buffer is empty, and -1 from it means the
                    // data is exhausted.
                    if ((bufferedSource.buffer.size != 0 || bufferedSource.source.read(bufferedSource.buffer, 8192) != -1)) {
                        return bufferedSource.buffer.readByte() & 255;
                    }
                    return -1;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    return -1;
                }
                // Copies at most what remains: asking for 100 bytes with 30 left returns 30.
                int min = Math.min(i2, byteBuffer.remaining());
                byteBuffer.get(bArr, i, min);
                return min;
            default:
                BufferedSource bufferedSource = (BufferedSource) this.source;
                if (!bufferedSource.closed) {
                    Util2.checkOffsetAndCount(bArr.length, i, i2);
                    if ((bufferedSource.buffer.size != 0 || bufferedSource.source.read(bufferedSource.buffer, 8192) != -1)) {
                        // Reads from what is buffered after at most one refill, so the result can
                        // be smaller than the count asked for.
                        return bufferedSource.buffer.read(bArr, i, i2);
                    }
                    return -1;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 1:
                BufferedSource bufferedSource = (BufferedSource) this.source;
                if (!bufferedSource.closed) {
                    // Clamps the buffered size, which is a long, to Integer.MAX_VALUE so it fits
                    // the int return type.
                    return (int) Math.min(bufferedSource.buffer.size, 2147483647L);
                }
                throw new IOException("closed");
            default:
                return ((ByteBuffer) this.source).remaining();
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 1:
                ((BufferedSource) this.source).close();
                return;
            default:
                // InputStream.close does nothing, so in ByteBuffer mode the slice can still be
                // read after closing.
                super.close();
                return;
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                // InputStream.markSupported returns false, so BufferedSource mode has no mark or
                // reset.
                return super.markSupported();
        }
    }

    @Override
    public void mark(int i) {
        switch (this.kind) {
            // The read limit is ignored; the mark stays valid until the buffer discards it.
            case 0:
                ((Buffer) (ByteBuffer) this.source).mark();
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.kind) {
            case 0:
                try {
                    ((Buffer) (ByteBuffer) this.source).reset();
                    return;
                } catch (InvalidMarkException e) {
                    // Resetting without a mark throws InvalidMarkException, which is wrapped here
                    // because InputStream.reset may only throw IOException.
                    throw new IOException(e);
                }
            default:
                super.reset();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append((BufferedSource) this.source);
                sb.append(".inputStream()");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
