package unnamed;

/**
 * State of an operation that is still running.
 */
public final class ResultStateInProgress extends AppUtils {
    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
