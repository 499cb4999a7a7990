/*
 * Multipart part backed by a file on disk. Its length and bytes come from the file, and it reports
 * binary transfer encoding with the given name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file as a body part of a multipart upload.
 */
public final class FileBody extends MimePart {
    public final File file;
    public final String filename;

    public FileBody(File file, ContentType contentType, String filename) {
        super(contentType);
        this.file = ArgChecks.notNull(file, "File");
        this.filename = filename;
    }

    @Override
    public final long getContentLength() {
        // File.length returns 0 for a file that does not exist, so the declared length does not
        // show a missing file.
        return this.file.length();
    }

    @Override
    public final String getFilename() {
        return this.filename;
    }

    @Override
    public final String getTransferEncoding() {
        return "binary";
    }

    @Override
    public final void writeTo(ByteArrayOutputStream out) throws IOException {
        // The file is copied in 4096-byte chunks. The stream is closed even if reading fails, and
        // a missing file throws FileNotFoundException.
        try (InputStream in = new FileInputStream(this.file)) {
            byte[] tmp = new byte[4096];
            int l;
            while ((l = in.read(tmp)) != -1) {
                out.write(tmp, 0, l);
            }
            out.flush();
        }
    }
}
