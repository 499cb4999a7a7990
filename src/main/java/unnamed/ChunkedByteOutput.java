/*
 * Collects written bytes in a list of filled blocks plus one current buffer, so growing never
 * copies earlier data. When the buffer fills, it is stored as a ByteChunk and replaced by a bigger
 * one. flushedBytes plus count is the total written so far. Both write methods are synchronized,
 * and both call flushBuffer while holding that lock.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedByteOutput extends OutputStream {
        public final int blockSize;
        public final ArrayList blocks;
        public byte[] buffer;
        public int flushedBytes;
        public int count;

        public ChunkedByteOutput(int size) {
            if (size < 0) {
                throw new IllegalArgumentException("Buffer size < 0");
            } else {
                this.blockSize = size;
                this.blocks = new ArrayList();
                this.buffer = new byte[size];
            }
        }

        // Stores the full buffer and starts a new one of at least minSize bytes
        public void flushBuffer(int minSize) {
            this.blocks.add(new ByteChunk(this.buffer));
            this.flushedBytes += this.buffer.length;
            // The new size is the largest of blockSize, minSize and half of all flushed bytes. For
            // example, with blockSize 128 and 512 bytes flushed, the new buffer holds 256 bytes.
            this.buffer = new byte[Math.max(this.blockSize, Math.max(minSize, this.flushedBytes >>> 1))];
            this.count = 0;
        }

        public synchronized void write(int xor) {
            if (this.count == this.buffer.length) {
                this.flushBuffer(1);
            }

            // Only the low 8 bits of the int are stored.
            this.buffer[this.count++] = (byte)xor;
        }

        public synchronized void write(byte[] data, int offset, int length) {
            if (length <= this.buffer.length - this.count) {
                System.arraycopy(data, offset, this.buffer, this.count, length);
                this.count += length;
            } else {
                // Fills the rest of the buffer and flushes it. The remainder is then copied into
                // the new buffer, which flushBuffer(length) sizes to hold all of it.
                int copySize = this.buffer.length - this.count;
                System.arraycopy(data, offset, this.buffer, this.count, copySize);
                offset += copySize;
                length -= copySize;
                this.flushBuffer(length);
                System.arraycopy(data, offset, this.buffer, 0, length);
                this.count = length;
            }

        }

        public synchronized String toString() {
            return String.format("<ByteString.Output@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), this.flushedBytes + this.count);
        }
    }
