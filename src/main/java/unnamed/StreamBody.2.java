package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * kind 0 wraps an Input stream; any other kind holds a StreamHolder in source.
 */
public final class StreamBody implements StreamObject {

    public final int kind;
    public Object source;

    public StreamBody() {
        // Leaves source null, so openStream and readBytes on this instance need source to be
        // assigned first.
        this.kind = 1;
    }

    public StreamBody(Input source) {
        this.kind = 0;
        this.source = source;
    }

    /**
     * Reads the whole input into memory. The stream is consumed, so a second call gets only the
     * bytes still remaining.
     */
    public static ChunkedByteBody bufferSource(Input boduSource) throws IOException {
        InputStream inputStream = new ChainedInputStream(boduSource);
        byte[] data = AppUtils.readAllBytes(inputStream);
        return new ChunkedByteBody(data, null);
    }

    @Override
    public final InputStream openStream() {
        switch (kind) {
            case 0:
                return new ChainedInputStream((Input) source);
            default:
                return (StreamHolder) source;
        }
    }

    @Override
    public final Asn1Primitive readBytesUnchecked() {
        switch (kind) {
            case 0:
                try {
                    return bufferSource((Input) source);
                } catch (IOException e) {
                    // The unchecked variant wraps the IOException so that callers without a throws
                    // clause still see the cause.
                    throw new BodyConversionException("IOException converting stream to byte array: " + e.getMessage(), e);
                }
            default:
                try {
                    return readBytes();
                } catch (IOException e) {
                    throw new BodyConversionException("IOException converting stream to byte array: " + e.getMessage(), e);
                }
        }
    }

    @Override
    public final Asn1Primitive readBytes() throws IOException {
        switch (kind) {
            case 0:
                return bufferSource((Input) source);
            default:
                // Copies the holder's buffer without reading a stream.
                return new ByteArrayContent(((StreamHolder) source).toByteArray());
        }
    }
}
