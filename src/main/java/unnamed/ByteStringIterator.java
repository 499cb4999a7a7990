/*
 * Walks a ByteChunk one byte at a time, from index 0 up to the size captured at construction, by
 * advancing a public cursor. nextByte throws NoSuchElementException once the cursor reaches that
 * limit.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator {
    public final ByteChunk bytes;
    public final int limit;
    public int position;

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    public ByteStringIterator(ByteChunk byteString) {
        this.bytes = byteString;
        this.position = 0;
        this.limit = byteString.size();
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        if (current >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = current + 1;
        return this.bytes.internalByteAt(current);
    }
}
