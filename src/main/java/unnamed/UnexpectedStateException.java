/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package unnamed;

public final class UnexpectedStateException extends RuntimeException {
    private static final long serialVersionUID = -7288819855864183578L;

    public UnexpectedStateException() {
        super();
    }

    public UnexpectedStateException(String message) {
        super(message);
    }
}
