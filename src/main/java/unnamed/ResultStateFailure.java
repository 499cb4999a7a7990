package unnamed;

/**
 * State of an operation that failed, with the reason.
 */
public final class ResultStateFailure extends AppUtils {
    public final Throwable error;

    public ResultStateFailure(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
