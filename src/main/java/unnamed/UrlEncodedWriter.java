package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Writes form entries as name=value pairs joined with &.
 */
public final class UrlEncodedWriter extends BodyWriter {
    public final List params;

    public UrlEncodedWriter(Charset charset, String boundary, List list) {
        super(boundary, charset);
        this.params = list;
    }

    @Override // unnamed.BodyWriter
    public final void writeTo(FormData formData, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        boolean first = true;
        for (NameValuePair2 nameValuePair2 : (Iterable<NameValuePair2>) formData.pairs) {
            // An & precedes every pair but the first, and an empty form
            // writes nothing.
            if (!first) {
                BodyWriter.writeBytes(BodyWriter.AMPERSAND, byteArrayOutputStream);
            }
            first = false;
            // Both name and value are encoded with the charset passed
            // to the constructor.
            BodyWriter.writeBytes(BodyWriter.encode(nameValuePair2.name, charset), byteArrayOutputStream);
            BodyWriter.writeBytes(BodyWriter.EQUALS, byteArrayOutputStream);
            BodyWriter.writeBytes(BodyWriter.encode(nameValuePair2.value, charset), byteArrayOutputStream);
        }
    }

    @Override // unnamed.BodyWriter
    public final List getParams() {
        return params;
    }
}
