package unnamed;

import java.io.IOException;

/**
 * IOException carrying only a message, so handlers for IOException also catch it.
 */
public final class ProcessingException extends IOException {
    private static final long serialVersionUID = 1;

    public ProcessingException(String message) {
        super(message);
    }
}
