/*
 * Exposes a body in one of two modes chosen by kind. Kind 0 wraps an Input and reads it through a
 * CountingInputStream. Kind 1 treats source as a StreamHolder. getBytesRead needs a prior kind-0
 * openStream call, because only that call sets bufferedStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBody implements BodySource {
    public final int kind;
    public Object source;
    public CountingInputStream bufferedStream;

    public StreamBody() {
        // Leaves source null, so openStream and readBody on this instance need source to be
        // assigned first.
        this.kind = 1;
    }

    public StreamBody(Input source) {
        this.kind = 0;
        this.source = source;
    }

    /**
     * Reads the whole input through a counting wrapper, so the returned body carries both the
     * bytes and how many were read.
     */
    public static BytesBody readBytes(Input input) throws IOException {
        CountingInputStream stream = new CountingInputStream(input);
        byte[] bytes = AppUtils.readAllBytes(stream);
        return new BytesBody(bytes, stream.count);
    }

    @Override
    public final Asn1Primitive toBodyChecked() {
        try {
            return readBody();
        } catch (IOException e) {
            // Turns the checked IOException from readBody into an unchecked
            // BodyConversionException that keeps the cause.
            throw new BodyConversionException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    @Override
    public final InputStream openStream() {
        if (kind != 0) {
            return (StreamHolder) source;
        }
        // Each call wraps the source afresh and replaces bufferedStream, so getBytesRead reflects
        // the most recently opened stream.
        CountingInputStream stream = new CountingInputStream((Input) this.source);
        this.bufferedStream = stream;
        return stream;
    }

    @Override
    public final int getBytesRead() {
        return this.bufferedStream.count;
    }

    @Override
    public final Asn1Primitive readBody() throws IOException {
        if (kind != 0) {
            return new ByteArrayContent(((StreamHolder) source).toByteArray());
        }
        return readBytes((Input) this.source);
    }
}
