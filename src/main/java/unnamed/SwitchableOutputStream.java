/*
 * OutputStream adapter whose int mode picks the target type: mode 0 writes into a SegmentBuffer,
 * and any other mode writes to a FileOutputStream. flush is forwarded only in mode 1. close does
 * nothing in mode 1 and otherwise calls OutputStream's own close, which is a no-op, so the target
 * is never closed through this wrapper. The target must match the mode, or every call throws
 * ClassCastException.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SwitchableOutputStream extends OutputStream {
    /**
     * Fixed at construction; 0 means SegmentBuffer, and any other value is treated as a file
     * target for writes.
     */
    public final int mode;
    public final Closeable target;

    public SwitchableOutputStream(Closeable target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override 
    public final void write(int b) throws IOException {
        switch (this.mode) {
            case 0:
                SegmentBuffer buffer = (SegmentBuffer) this.target;
                buffer.writeByte(b);
            return;
            default:
                ((FileOutputStream) this.target).write(b);
            return;
        }
    }
    @Override
    public final void write(byte[] bytes) throws IOException {
        switch (this.mode) {
            case 0:
                SegmentBuffer buffer = (SegmentBuffer) this.target;
                // A null array throws NullPointerException here, at bytes.length, instead of
                // through the explicit check used in file mode.
                buffer.write(bytes, 0, bytes.length);
            return;
            default:
                Logger.checkNotNull(bytes, "b");
                ((FileOutputStream) this.target).write(bytes);
            return;
        }
    }
    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0:
                ((SegmentBuffer) this.target).write(bytes, offset, length);
            return;
            default:
                Logger.checkNotNull(bytes, "bytes");
                ((FileOutputStream) this.target).write(bytes, offset, length);
            return;
        }
    }
    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
            return;
            default:
                super.close();
            return;
        }
    }
    @Override 
    public void flush() throws IOException {
        // In mode 0 and any mode other than 1, flush falls back to OutputStream.flush, which does
        // nothing, so buffered SegmentBuffer data is not pushed anywhere.
        switch (this.mode) {
            case 1:
                ((FileOutputStream) this.target).flush();
            return;
            default:
                super.flush();
            return;
        }
    }
    private final void reset() {
    }
}
