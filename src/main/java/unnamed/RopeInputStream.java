/*
 * Reads a Rope as a byte stream by walking its chunks with a TreeIterator. The read position is
 * consumed (bytes in finished chunks) plus chunkOffset. advanceChunk moves to the next chunk only
 * once the current one is used up. mark records that position, and reset restarts from the first
 * chunk and skips forward to it, so the read-ahead limit plays no part.
 */
package unnamed;

import java.io.InputStream;

public final class RopeInputStream extends InputStream {
    public final Rope rope;
    public TreeIterator chunkIterator;
    public Chunk currentChunk;
    public int markOffset;
    public int chunkLength;

    public int chunkOffset;

    public int consumed;

    public RopeInputStream(Rope rope) {
        this.rope = rope;
        advance();
    }

    // Reads or, with a null array, skips up to len bytes
    public int readInto(byte[] b, int offset, int len) {
        // A len of 0 returns 0 without touching any chunk. The method returns -1 only when it hits
        // the end before taking a single byte.
        int left = len;

        while (left > 0) {
            advanceChunk();

            if (this.currentChunk == null) {
                if (left == len) {
                    return -1;
                }
                break;
            }

            int toWrite = Math.min(this.chunkLength - this.chunkOffset, left);

            if (b != null) {
                this.currentChunk.copyTo(b, this.chunkOffset, offset, toWrite);
                offset += toWrite;
            }

            this.chunkOffset += toWrite;
            left -= toWrite;
        }

        return len - left;
    }

    public int read(byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }

        return readInto(b, off, len);
    }

    public long skip(long n) {
        if (n < 0L) {
            throw new IndexOutOfBoundsException();
        }

        // Requests above Integer.MAX_VALUE are capped at that value. Skipping at the end of the
        // stream returns 0 rather than -1.
        int skipped = this.readInto(null, 0, (int) (n > 2147483647l ? 2147483647l : n));
        return skipped < 0 ? 0L : skipped;
    }

    public int available() {
        return this.rope.size() - (this.consumed + this.chunkOffset);
    }

    public boolean markSupported() {
        return true;
    }

    public void mark(int readAheadLimit) {
        this.markOffset = this.consumed + this.chunkOffset;
    }

    public synchronized void reset() {
        this.advance();
        this.consumed = 0;
        this.readInto(null, 0, this.markOffset);
    }

    public int read() {
        this.advanceChunk();

        if (this.currentChunk == null) {
            return -1;
        }

        // Masking turns the signed byte into 0 to 255, so byte -1 reads as 255 and is never
        // mistaken for end of stream.
        return this.currentChunk.byteAt(this.chunkOffset++) & 255;
    }

    public void advanceChunk() {
        if (this.currentChunk != null && this.chunkOffset == this.chunkLength) {
            this.consumed += this.chunkLength;
            this.chunkOffset = 0;

            // After the last chunk, currentChunk becomes null, which every read treats as end of
            // stream.
            if (this.chunkIterator.hasNext()) {
                this.currentChunk = this.chunkIterator.advance();
                this.chunkLength = this.currentChunk.size();
            } else {
                this.currentChunk = null;
                this.chunkLength = 0;
            }
        }
    }

    private void advance() {
        this.chunkIterator = new TreeIterator(this.rope);
        this.currentChunk = this.chunkIterator.advance();
        this.chunkLength = this.currentChunk.size();
        this.chunkOffset = 0;
        this.consumed = 0;
    }
}
