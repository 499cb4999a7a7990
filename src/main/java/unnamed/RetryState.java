package unnamed;

/**
 * The result of a background job that asks to be run again later.
 */
public final class RetryState {

    @Override
    public String toString() {
        return "Retry {}";
    }
}
