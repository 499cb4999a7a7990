package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A body part of a multipart form: its content type, file name, transfer encoding, length and
 * content.
 */
public abstract class MimePart {
    public final ContentType contentType;

    public MimePart(ContentType contentType) {
        this.contentType = ArgChecks.notNull(contentType, "Content type");
    }

    public String getMimeType() {
        return this.contentType.getMimeType();
    }

    public abstract String getFilename();

    public abstract String getTransferEncoding();

    public abstract long getContentLength();

    public abstract void writeTo(ByteArrayOutputStream out) throws IOException;
}
