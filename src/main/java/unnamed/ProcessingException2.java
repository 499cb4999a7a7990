/*
 * Unchecked exception carrying a message and the exception that caused it.
 */
package unnamed;

public final class ProcessingException2 extends RuntimeException {

    public ProcessingException2(String message, Exception cause) {
        super(message, cause);
    }
}
