package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBody implements BodySource {
    public final Input source;
    public CountingInputStream bufferedStream;

    public StreamBody(Input source) {
        this.source = source;
    }

    public static BytesBody readBytes(Input input) throws IOException {
        CountingInputStream stream = new CountingInputStream(input);
        byte[] bytes = AppUtils.readAllBytes(stream);
        // The count is the number of bytes read from the input to build the body.
        return new BytesBody(bytes, stream.count);
    }

    @Override
    public final Asn1Primitive toBodyChecked() {
        try {
            return readBytes(this.source);
        } catch (IOException e) {
            // The checked IOException is wrapped in an unchecked exception that keeps the original
            // cause.
            throw new BodyConversionException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    @Override
    public final InputStream openStream() {
        CountingInputStream stream = new CountingInputStream(this.source);
        this.bufferedStream = stream;
        return stream;
    }

    @Override
    public final int getBytesRead() {
        // This relies on openStream having been called first. It reports the bytes read from the
        // stream it returned most recently.
        return this.bufferedStream.count;
    }

    @Override
    public final Asn1Primitive readBody() throws IOException {
        return readBytes(this.source);
    }
}
