/*
 * A state object whose text form is "IN_PROGRESS".
 */
package unnamed;

public final class InProgressState extends AppUtils {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
