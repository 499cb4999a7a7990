package unnamed;

import java.io.OutputStream;

/**
 * ASN.1 writer over a sub-stream that writes definite-length encodings without sorting sets (DL).
 */
public class RawEncodingOutputStream extends TypedValueWrapper {
    public RawEncodingOutputStream(OutputStream out, int kind) {
        super(out, kind);
    }
}
