/*
 * An unchecked exception that carries only a message, for signalling a bad state.
 */
package unnamed;

public class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
