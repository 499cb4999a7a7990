package unnamed;

import java.io.IOException;

/**
 * The image header ended before the bytes the parser asked for.
 */
public final class StreamEndException extends IOException {
    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
