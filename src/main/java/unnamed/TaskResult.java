package unnamed;

/**
 * Boxing of a continuation's result: a value is passed as it is, a failure as the failure object
 * that Logger.failureOf wraps around the exception.
 */
public final class TaskResult {
    private TaskResult() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }
}
