/*
 * Produces the wrapped JPEG stream with 30 extra bytes after its first two: the 29 bytes of
 * exifHeader at positions 2 to 30 and the orientation byte at position 31. After that the wrapped
 * stream resumes from its third byte. bytesRead is the only position state and is shared by both
 * read methods and skip, and mark and reset are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a JPEG stream and inserts an EXIF segment carrying the given orientation right after the first two bytes.
 */
public final class OrientationInputStream extends FilterInputStream {

    public static final byte[] exifHeader =
            new byte[]{(byte) -1, (byte) -31, (byte) 0, (byte) 28, (byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0, (byte) 77, (byte) 77,
                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 8, (byte) 0, (byte) 1, (byte) 1, (byte) 18, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 1,
                    (byte) 0};
    public final byte orientation;
    /**
     * Stream position at which the orientation byte is emitted.
     */
    public static final int orientationIndex = 31;
    /**
     * Position in the produced stream, counting injected bytes, not in the wrapped stream; e.g. a
     * 100-byte source ends at 130.
     */
    public int bytesRead;

    public OrientationInputStream(InputStream in, int orientation) {
        super(in);
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(final long byteCount) throws IOException {
        long toSkip = byteCount;
        long skipped = super.skip(toSkip);
        if (skipped > 0) {
            bytesRead += skipped;
        }
        return skipped;
    }

    @Override
    public int read() throws IOException {
        int nextByte;
        if (bytesRead < 2 || bytesRead > orientationIndex) {
            nextByte = super.read();
        } else {
            if (bytesRead == orientationIndex) {
                nextByte = orientation;
            } else {
                // Masking returns header bytes as 0 to 255, as InputStream requires, e.g. (byte)
                // -1 as 255; position 2 maps to exifHeader[0].
                nextByte = exifHeader[bytesRead - 2] & 0xFF;
            }
        }
        // End of stream (-1) leaves the position unchanged.
        if (nextByte != -1) {
            bytesRead++;
        }
        return nextByte;
    }

    @Override
    public int read(final byte[] buffer, final int byteOffset, final int byteCount) throws IOException {
        int numBytesRead;
        // A bulk read never crosses a region boundary: from position 0, a 64-byte request returns
        // 2, then 29, then 1, then wrapped bytes, so callers must loop until enough is read.
        if (bytesRead > orientationIndex) {
            numBytesRead = super.read(buffer, byteOffset, byteCount);
        } else if (bytesRead == orientationIndex) {
            buffer[byteOffset] = orientation;
            numBytesRead = 1;
        } else if (bytesRead < 2) {
            numBytesRead = super.read(buffer, byteOffset, 2 - bytesRead);
        } else {
            numBytesRead = Math.min(orientationIndex - bytesRead, byteCount);
            System.arraycopy(exifHeader, bytesRead - 2, buffer, byteOffset, numBytesRead);
        }

        if (numBytesRead > 0) {
            bytesRead += numBytesRead;
        }
        return numBytesRead;
    }
}
