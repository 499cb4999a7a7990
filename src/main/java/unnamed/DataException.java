/*
 * Unchecked exception type whose four constructors only forward message and cause combinations to
 * RuntimeException.
 */
package unnamed;

public final class DataException extends RuntimeException {
    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
