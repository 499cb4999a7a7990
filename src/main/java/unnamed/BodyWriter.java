package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

/**
 * A multipart/form-data body: each part between boundary lines, its headers, a blank line and
 * its content. Subclasses choose how the part headers are written.
 */
public abstract class BodyWriter {
    public static final byte[] FIELD_SEP = {':', ' '};
    public static final byte[] CR_LF = {'\r', '\n'};
    public static final byte[] TWO_DASHES = {'-', '-'};
    public static final byte[] EQUALS = {'='};
    public static final byte[] AMPERSAND = {'&'};

    public final String boundary;
    public final Charset charset;

    public BodyWriter(String boundary, Charset charset) {
        this.boundary = ArgChecks.notNull(boundary, "Multipart boundary");
        this.charset = charset != null ? charset : CharsetConstants.defaultCharset;
    }

    public static byte[] encode(String text, Charset charset) {
        return text.getBytes(charset);
    }

    public static void writeBytes(byte[] bytes, ByteArrayOutputStream out) throws IOException {
        out.write(bytes, 0, bytes.length);
    }

    /** Writes "Name: value" and a line break. */
    public static void writeHeaderField(NameValuePair2 field, Charset charset, ByteArrayOutputStream out) throws IOException {
        writeBytes(encode(field.name, charset), out);
        writeBytes(FIELD_SEP, out);
        writeBytes(encode(field.value, charset), out);
        writeBytes(CR_LF, out);
    }

    public static void writePart(NameValuePair2 field, Charset charset, ByteArrayOutputStream out) throws IOException {
        writeHeaderField(field, charset, out);
    }

    // The parts of the form; subclasses name their list getParts or getParams.
    public List getParts() {
        return getParams();
    }

    public List getParams() {
        return Collections.emptyList();
    }

    // Writes the headers of one part; subclasses override one of these three.
    public void writeHeaders(FormData part, ByteArrayOutputStream out) throws IOException {
        writeTo(part, out);
    }

    public void writeTo(FormData part, ByteArrayOutputStream out) throws IOException {
        writeBody(part, out);
    }

    public void writeBody(FormData part, ByteArrayOutputStream out) throws IOException {
    }

    /** Writes the whole body; without content only the frame and headers (to measure them). */
    public void write(ByteArrayOutputStream out, boolean writeContent) throws IOException {
        byte[] boundaryBytes = encode(this.boundary, this.charset);
        for (Object item : getParts()) {
            FormData part = (FormData) item;
            writeBytes(TWO_DASHES, out);
            writeBytes(boundaryBytes, out);
            writeBytes(CR_LF, out);
            writeHeaders(part, out);
            writeBytes(CR_LF, out);
            if (writeContent) {
                part.body.writeTo(out);
            }
            writeBytes(CR_LF, out);
        }
        writeBytes(TWO_DASHES, out);
        writeBytes(boundaryBytes, out);
        writeBytes(TWO_DASHES, out);
        writeBytes(CR_LF, out);
    }

    public void writeTo(ByteArrayOutputStream out, boolean writeContent) throws IOException {
        write(out, writeContent);
    }
}
