/*
 * Immutable pair of a success flag and an optional error, plus two shared error-free instances.
 */
package unnamed;

public final class Outcome {
    public static Outcome FALSE_RESULT;
    public static Outcome TRUE_RESULT;
    public final boolean success;
    public final Throwable error;

    static {
        // shared instances are only created when the flag is off
        if (FutureSupport.noSharedOutcomes) {
            // In this mode both shared fields stay null, so any read of them gets null.
            Outcome.FALSE_RESULT = null;
            Outcome.TRUE_RESULT = null;
        } else {
            Outcome.FALSE_RESULT = new Outcome(false, null);
            Outcome.TRUE_RESULT = new Outcome(true, null);
        }
    }

    public Outcome(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
