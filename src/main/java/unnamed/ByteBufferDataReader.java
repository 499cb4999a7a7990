/*
 * Reads unsigned big-endian values and raw bytes from a ByteBuffer, throwing
 * UnexpectedEofException when bytes run out, and hashes a Long through the same buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferDataReader implements DataReader, DigestUpdater {
    public final ByteBuffer buffer;

    public ByteBufferDataReader(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        // Sets the order on the passed buffer itself rather than on a view of it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBufferDataReader() {
        this(ByteBuffer.allocate(8));
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
        Long logic = (Long) value;
        messageDigest.update(bytes);
        // Locking keeps concurrent calls from interleaving on the shared buffer; array() yields
        // the whole backing array, 8 bytes with the no-argument constructor.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(logic.longValue()).array());
        }
    }

    @Override
    public int getUInt16()
            throws UnexpectedEofException {
        // If only one byte remains, it is consumed before the exception is thrown.
        short ch1 = getUInt8();
        short ch2 = getUInt8();
        // Big-endian: bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return (ch1 << 8) | ch2;
    }

    @Override
    public short getUInt8()
            throws UnexpectedEofException {
        if (buffer.remaining() < 1) {
            throw new UnexpectedEofException();
        }
        // Masking gives 0 to 255, so byte 0xFF reads as 255, not -1.
        return (short) (buffer.get() & 0xFF);
    }

    @Override
    public int read(byte[] bytes, int i) {
        // A request of 0 bytes also returns -1; otherwise up to i bytes are copied into bytes
        // starting at index 0.
        int min = Math.min(i, buffer.remaining());
        if (min == 0) {
            return -1;
        }
        buffer.get(bytes, 0, min);
        return min;
    }

    @Override
    public long skip(long byteCount) {
        int min = (int) Math.min(buffer.remaining(), byteCount);
        ((Buffer) buffer).position(buffer.position() + min);
        return min;
    }
}
