/*
 * An output stream that writes shorts and ints as separate bytes in the order held by byteOrder.
 * The field is mutable, so the order can change between writes. Byte arrays go straight to the
 * wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedOutputStream extends FilterOutputStream {
    public final OutputStream out;
    /**
     * If this is neither LITTLE_ENDIAN nor BIG_ENDIAN (for example null), writeShort and writeInt
     * write nothing.
     */
    public ByteOrder byteOrder;

    /**
     * Delegates directly, instead of FilterOutputStream's default path, which writes one byte at a
     * time.
     */
    @Override
    public final void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
    }

    public ByteOrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Only the low 8 bits of i reach the stream.
     */
    public final void writeByte(int i) throws IOException {
        this.out.write(i);
    }

    /**
     * Example: 0x1234 is written as 34 12 in little-endian and as 12 34 in big-endian.
     */
    public final void writeShort(short s) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(s & 255);
            this.out.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((s >>> 8) & 255);
            this.out.write(s & 255);
        }
    }

    /**
     * Example: 0x01020304 is written as 04 03 02 01 in little-endian and as 01 02 03 04 in
     * big-endian.
     */
    public final void writeInt(int i) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(i & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 24) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((i >>> 24) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write(i & 255);
        }
    }
}
