package unnamed;

/**
 * The failure a future completed with.
 */
public final class FailureHolder {
    // Stored when even wrapping the real failure failed.
    public static final FailureHolder fallback = new FailureHolder(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        this.exception = exception;
    }
}
