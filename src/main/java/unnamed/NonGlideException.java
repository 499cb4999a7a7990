/*
 * Unchecked exception that wraps a cause under a fixed message saying the failure came from
 * non-Glide code.
 */
package unnamed;

public final class NonGlideException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public NonGlideException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
