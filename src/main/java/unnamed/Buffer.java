package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable in-memory byte queue: bytes are written at the end and read from the front; size
 * is the number of unread bytes.
 */
public final class Buffer {
    public long size;
    private byte[] data = new byte[64];
    private int readPos;

    private void ensureRoom(int count) {
        int end = readPos + (int) size;
        if (end + count > data.length) {
            // Drop what was read, then grow if still needed.
            byte[] grown = new byte[Math.max(data.length, ((int) size + count) * 2)];
            System.arraycopy(data, readPos, grown, 0, (int) size);
            data = grown;
            readPos = 0;
        }
    }

    public Buffer writeByte(int b) {
        ensureRoom(1);
        data[readPos + (int) size] = (byte) b;
        size++;
        return this;
    }

    /** Writes the UTF-8 bytes of string's characters beginning..end. */
    public Buffer writeUtf8(String string, int beginIndex, int endIndex) {
        byte[] bytes = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        ensureRoom(bytes.length);
        System.arraycopy(bytes, 0, data, readPos + (int) size, bytes.length);
        size += bytes.length;
        return this;
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        byte b = data[readPos++];
        size--;
        return b;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] result = Arrays.copyOfRange(data, readPos, readPos + (int) byteCount);
        readPos += (int) byteCount;
        size -= byteCount;
        return result;
    }
}
