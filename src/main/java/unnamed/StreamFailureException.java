/*
 * IOException subtype carrying only a message, with a fixed serialVersionUID so serialized
 * instances keep matching this class.
 */
package unnamed;

import java.io.IOException;

public final class StreamFailureException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public StreamFailureException(String message) {
        super(message);
    }
}
