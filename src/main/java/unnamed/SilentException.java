/*
 * Checked exception with one shared instance, INSTANCE, and no message of its own.
 */
package unnamed;

public final class SilentException extends Exception {
    public static final SilentException INSTANCE = new SilentException();
}
