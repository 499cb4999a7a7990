/*
 * Wraps a ByteBuffer that serves both as a readable byte window and as scratch space for hashing
 * an Integer. The constructors either take a buffer as given, allocate 4 bytes, or wrap an array
 * big-endian, limited to its first i bytes. update feeds a prefix and then the integer's bytes
 * into a digest. readShort and getBuffer read from the same buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class IntegerHashKey implements BufferReader, KeyUpdater {
    public final ByteBuffer buffer;

    public IntegerHashKey(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public IntegerHashKey() {
        this.buffer = ByteBuffer.allocate(4);
    }

    public IntegerHashKey(byte[] bytes, int i) {
        ByteBuffer byteBufferOrder = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        this.buffer = byteBufferOrder;
        byteBufferOrder.limit(i);
    }

    @Override
    public void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bytes);
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putInt(num.intValue()).array());
            }
        }
    }

    public short readShort(int i) {
        // remaining() counts from the current position, while getShort(i) is absolute. With
        // position 0 and limit 10, i = 8 reads a short, but i = 9 returns -1.
        if (this.buffer.remaining() - i >= 2) {
            return this.buffer.getShort(i);
        }
        return (short) -1;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object getBuffer() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }
}
