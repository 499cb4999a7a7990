/*
 * Holds a Throwable and prints as FAILURE followed by the throwable's message in parentheses.
 */
package unnamed;

public final class Failure extends AppUtils {

    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        String msg = error.getMessage();
        return StringUtils.join("FAILURE (", msg, ")");
    }
}
