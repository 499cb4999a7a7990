/*
 * Input stream whose bulk read fills the request through AppUtils.readFully, returning 0 for a
 * zero-length request and -1 whenever that helper yields zero or fewer bytes.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class SafeInputStream extends FilterInputStream {
    public SafeInputStream(BufferedInputStream in) {
        super(in);
    }

    @Override
    public final int read(byte[] dest, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int readed = AppUtils.readFully(in, dest, offset, length);
        // Any non-positive count is reported as end of stream, so callers never see 0 for a
        // non-empty request.
        return readed > 0 ? readed : -1;
    }
}
