package unnamed;

/**
 * The terminal marker of an error holder (no more errors are collected after it) and the rethrow
 * of a checked exception as unchecked.
 */
public final class TerminalState {
    public static final TerminalSentinel TERMINATED = new TerminalSentinel();

    /** Errors are thrown as they are; other throwables come back unchecked, to be thrown. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
