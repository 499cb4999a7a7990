/*
 * An InputStream whose every operation, close included, throws NullPointerException through throw
 * null. read(byte[]) delegates to the three-argument read, so it throws too.
 */
package unnamed;

import java.io.InputStream;

public final class StubInputStream extends InputStream {
    public StubInputStream() {}

    @Override
    public final int read() {
        throw null;
    }

    @Override
    public final int read(byte[] b) {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        throw null;
    }

    @Override
    public final int available() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }
}
