package unnamed;

/**
 * State of an operation that finished successfully.
 */
public final class ResultStateSuccess extends AppUtils {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
