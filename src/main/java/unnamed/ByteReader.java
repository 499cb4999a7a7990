package unnamed;

import java.io.IOException;

/**
 * Reads the big-endian fields of an image header (to find its type and orientation).
 */
public interface ByteReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(byte[] target, int length) throws IOException;

    long skip(long length) throws IOException;
}
