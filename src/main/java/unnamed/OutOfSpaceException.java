/*
 * An IOException for a CodedOutputStream that writes into a fixed byte array and has no room left;
 * every constructor starts its message with the same fixed text.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public OutOfSpaceException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    /**
     * The description follows the fixed text after ": ", giving the fixed text, a colon, a space
     * and then the description.
     */
    public OutOfSpaceException(final String description) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + description);
    }

    public OutOfSpaceException(final Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public OutOfSpaceException(final String description, final Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + description, cause);
    }
}
