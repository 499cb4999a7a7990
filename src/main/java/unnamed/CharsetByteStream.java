/*
 * Byte buffer whose text form decodes the written bytes by the name of the charset held in a
 * LineReader, leaving out one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteStream extends ByteArrayOutputStream {
    public final LineReader charset;

    public CharsetByteStream(LineReader cs, int size) {
        super(size);
        this.charset = cs;
    }

    @Override
    public final String toString() {
        // drop a trailing carriage return
        int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
        try {
            return new String(this.buf, 0, length, this.charset.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
