/*
 * Wraps a byte array and compares by content, so two chunks holding equal bytes are equal and
 * share a hash code.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * An immutable run of bytes, as a protocol-buffer bytes field holds it.
 */
public class ByteChunk {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);

    public final byte[] bytes;

    /**
     * Keeps the given array itself, unlike copyFrom, so later writes to that array show through
     * the chunk.
     */
    public ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteChunk copyFrom(byte[] bytes) {
        return new ByteChunk(Arrays.copyOf(bytes, bytes.length));
    }

    public int size() {
        return bytes.length;
    }

    /**
     * Returns a copy, so changing the result leaves this chunk's bytes as they are.
     */
    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteChunk && Arrays.equals(bytes, ((ByteChunk) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
