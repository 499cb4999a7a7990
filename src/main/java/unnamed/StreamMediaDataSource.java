/*
 * Adapts a seekable stream to MediaDataSource reads, keeping track of the stream's current
 * position itself. readAt seeks only when the requested position differs from that position. It
 * then clips the size to the bytes available and advances the position by the bytes actually read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableByteOrderedDataInputStream stream;
    public long position;

    public StreamMediaDataSource(SeekableByteOrderedDataInputStream seekableByteOrderedDataInputStream) {
        this.stream = seekableByteOrderedDataInputStream;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        // Returning -1 tells MediaDataSource callers that the size is unknown.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long readPosition, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (readPosition < 0) {
            return -1;
        }
        try {
            long current = this.position;
            SeekableByteOrderedDataInputStream seekableByteOrderedDataInputStream = this.stream;
            if (current != readPosition) {
                // Seeking past the end of the remaining data is not possible
                if (current >= 0 && readPosition >= seekableByteOrderedDataInputStream.inputStream.available() + current) {
                    return -1;
                }
                seekableByteOrderedDataInputStream.seekTo(readPosition);
                this.position = readPosition;
            }
            if (size > seekableByteOrderedDataInputStream.inputStream.available()) {
                size = seekableByteOrderedDataInputStream.inputStream.available();
            }
            int read = seekableByteOrderedDataInputStream.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        // An IOException or a negative read sets the position to -1, which forces the next read to
        // seek.
        this.position = -1L;
        return -1;
    }
}
