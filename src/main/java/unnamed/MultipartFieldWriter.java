/*
 * Writes each name/value pair of the form data as a body part through BodyWriter.writePart, using
 * Charsets.fallbackCharset. The constructor passes the boundary and charset to the superclass, and
 * getParts returns the stored list as is.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class MultipartFieldWriter extends BodyWriter {

    public final List parts;

    public MultipartFieldWriter(Charset charset, String boundary, List list) {
        super(boundary, charset);
        this.parts = list;
    }

    @Override
    public final void writeBody(FormData formData, ByteArrayOutputStream out) throws IOException {
        for (NameValuePair2 part : (Iterable<NameValuePair2>) formData.pairs) {
            BodyWriter.writePart(part, Charsets.fallbackCharset, out);
        }
    }

    @Override
    public final List getParts() {
        return this.parts;
    }
}
