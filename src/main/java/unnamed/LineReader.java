/*
 * Reads byte lines from a file stream through an 8192-byte buffer, splitting at each line feed and
 * decoding with the given charset. Unread bytes sit between position and limit; readLine returns a
 * line straight from the buffer when its line feed is already there, and otherwise copies into a
 * CharsetByteStream across as many refills as it takes. Both readLine and close lock on the
 * stream, and close also clears the buffer, which readLine checks so that it refuses work after
 * closing. The end of input is reported as EOFException, never as null.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;
    /**
     * Null once closed; close uses this to act only the first time.
     */
    public byte[] buffer;
    /**
     * Bytes from position up to limit are read but not yet returned.
     */
    public int position;
    public int limit;

    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only the one charset held in CharsetConstants.defaultCharset (US-ASCII) is accepted; any other throws
        // IllegalArgumentException.
        if (charset.equals(CharsetConstants.defaultCharset)) {
            this.inputStream = in;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills only when every buffered byte is used; a read of -1 here, the end of the
            // stream, throws.
            if (this.position >= this.limit) {
                int read = this.inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = read;
            }
            // Fast path: the whole line is already in the buffer
            for (int i = this.position; i != this.limit; i++) {
                byte[] current = this.buffer;
                if (current[i] == (byte) 10) {
                    int start = this.position;
                    int end;
                    // For bytes a b CR LF the line feed sits at 3, end steps back to the CR at 2,
                    // and the line is "ab"; a line feed right at position gives an empty string.
                    if (i != start) {
                        end = i - 1;
                        // drop a carriage return before the line feed
                        if (current[end] != (byte) 13) {
                            end = i;
                        }
                    } else {
                        end = i;
                    }
                    String line = new String(current, start, end - start, this.charset.name());
                    i++;
                    this.position = i;
                    return line;
                }
            }
            // The line runs past the buffer; the leftover bytes plus 80 set the first capacity.
            CharsetByteStream out = new CharsetByteStream(this, this.limit - this.position + 80);
            while (true) {
                out.write(this.buffer, this.position, this.limit - this.position);
                // marks the line as unterminated in case the read below fails
                this.limit = -1;
                byte[] current = this.buffer;
                int read = this.inputStream.read(current, 0, current.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = read;
                // Each refill is scanned from 0; the bytes before the line feed join out and
                // position moves past it.
                for (int i = 0; i != this.limit; i++) {
                    byte[] chunk = this.buffer;
                    if (chunk[i] == (byte) 10) {
                        int start = this.position;
                        if (i != start) {
                            out.write(chunk, start, i - start);
                        }
                        i++;
                        this.position = i;
                        return out.toString();
                    }
                }
            }
        }
    }
}
