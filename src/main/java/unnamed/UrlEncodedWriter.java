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

    public UrlEncodedWriter(Charset charset, String str, List list) {
        super(str, charset);
        this.params = list;
    }

    @Override // unnamed.BodyWriter
    public final void writeTo(FormData formData, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        for (NameValuePair2 nameValuePair2 : (Iterable<NameValuePair2>) formData.pairs) {
            // Both name and value are encoded with Charsets.defaultCharset, not the charset passed
            // to the constructor.
            BodyWriter.writeBytes(BodyWriter.encode(nameValuePair2.name, Charsets.defaultCharset), byteArrayOutputStream);
            BodyWriter.writeBytes(BodyWriter.EQUALS, byteArrayOutputStream);
            BodyWriter.writeBytes(BodyWriter.encode(nameValuePair2.value, Charsets.defaultCharset), byteArrayOutputStream);
            // An & follows every pair, so the body ends with a trailing &, and an empty form
            // writes nothing.
            BodyWriter.writeBytes(BodyWriter.AMPERSAND, byteArrayOutputStream);
        }
    }

    @Override // unnamed.BodyWriter
    public final List getParams() {
        return params;
    }
}
