/*
 * Joins a sequence of parts read from source into one continuous InputStream. Each part is found
 * by reading one tag byte from the source stream and passing it to readObject. A result that is
 * not a StreamObject raises IOException. When one part's stream ends, reading moves on to the next
 * part, and the stream ends when no part remains.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ChainedInputStream extends InputStream {
    public final Input source;
    /**
     * Stays true until the first part is opened. Once it is false and current is null, reads
     * return -1 without touching the source again.
     */
    public boolean started = true;
    public InputStream current;

    public ChainedInputStream(Input source) {
        this.source = source;
    }

    public final StreamObject nextPart() throws IOException {
        Input input = source;
        // A negative byte means the source has no more data, which yields null. Otherwise the byte
        // is the tag passed to readObject.
        int n = ((InputStream) input.stream).read();
        Loader2 next = (n < 0) ? null : input.readObject(n);
        if (next == null) {
            return null;
        } else if (next instanceof StreamObject) {
            return (StreamObject) next;
        }
        throw new IOException("unknown object encountered: " + next.getClass());
    }

    @Override
    public final int read() throws IOException {
        if (current == null) {
            if (!started) {
                return -1;
            }
            StreamObject part = nextPart();
            if (part == null) {
                return -1;
            }
            started = false;
            current = part.getInputStream();
        }
        // Empty parts are skipped: a part that ends at once makes the loop fetch the next one
        // without returning anything.
        while (true) {
            int n = current.read();
            if (n >= 0) {
                return n;
            }
            StreamObject next = nextPart();
            if (next == null) {
                current = null;
                return -1;
            }
            current = next.getInputStream();
        }
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        if (current == null) {
            if (!started) {
                return -1;
            }
            StreamObject part = nextPart();
            if (part == null) {
                return -1;
            }
            started = false;
            current = part.getInputStream();
        }
        // Fills buf across part boundaries. With len 10, if the first part gives 4 bytes and then
        // ends and the second part gives 6, the call returns 10. If no second part exists, it
        // returns 4, and the next call returns -1.
        int n = 0;
        while (true) {
            int read = current.read(buf, off + n, len - n);
            if (read >= 0) {
                n += read;
                if (n == len) {
                    return n;
                }
            } else {
                StreamObject part = nextPart();
                if (part == null) {
                    current = null;
                    // End of all parts: returns the bytes gathered so far, or -1 only when none
                    // were read in this call.
                    return (n < 1) ? -1 : n;
                }
                current = part.getInputStream();
            }
        }
    }
}
