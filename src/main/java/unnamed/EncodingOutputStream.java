package unnamed;

import java.io.OutputStream;

/**
 * ASN.1 writer over a sub-stream that writes definite-length (DER) encodings.
 */
public class EncodingOutputStream extends TypedValueWrapper {
    public EncodingOutputStream(OutputStream out, int kind) {
        super(out, kind);
    }
}
