/*
 * Checked exception carrying a message, optionally wrapping the exception that caused it.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Exception exc) {
        super(message, exc);
    }
}
