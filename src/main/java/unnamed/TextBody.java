/*
 * Holds text already encoded to bytes for a MIME part and writes those bytes out on demand. The
 * constructor encodes with the content type's charset, or with CharsetConstants.defaultCharset
 * when it has none, so getContentLength reports encoded bytes rather than characters.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Streamable text based body part.
 */
public final class TextBody extends MimePart {

    public final byte[] content;

    public TextBody(final String text, final ContentType contentType) {
        super(contentType);
        SegmentPool.checkArgument(text, "Text");
        final Charset charset = contentType.getCharset();
        // For example, "é" encoded as UTF-8 gives 2 bytes, so the content length is 2.
        this.content = text.getBytes(charset != null ? charset : CharsetConstants.defaultCharset);
    }

    @Override
    public final long getContentLength() {
        return this.content.length;
    }

    @Override
    public final String getFilename() {
        return null;
    }

    @Override
    public final String getTransferEncoding() {
        return "8bit";
    }

    @Override
    public final void writeTo(final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        final InputStream in = new ByteArrayInputStream(this.content);
        final byte[] tmp = new byte[4096];
        int l;
        // Copies in 4096-byte chunks until read returns -1; 10000 bytes go out as 4096, 4096 and
        // 1808.
        while ((l = in.read(tmp)) != -1) {
            byteArrayOutputStream.write(tmp, 0, l);
        }
        byteArrayOutputStream.flush();
    }

}
