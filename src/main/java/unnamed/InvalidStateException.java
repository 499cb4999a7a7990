package unnamed;

/**
 * Unchecked exception that carries only a message.
 */
public class InvalidStateException extends RuntimeException {
    public InvalidStateException(String str) {
        super(str);
    }
}
