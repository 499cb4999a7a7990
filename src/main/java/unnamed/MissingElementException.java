/*
 * NoSuchElementException subtype carrying only a message, so handlers of NoSuchElementException
 * catch it too.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String message) {
        super(message);
    }
}
