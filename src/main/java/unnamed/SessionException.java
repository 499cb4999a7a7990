/*
 * Defines a checked IOException subtype whose only constructor takes a detail message.
 */
package unnamed;

import java.io.IOException;

/**
 * A checked exception.
 */
public final class SessionException extends IOException {
    public SessionException(String detailMessage) {
        super(detailMessage);
    }
}
