package unnamed;

/**
 * An AppUtils subclass that prints itself as SUCCESS.
 */
public final class SuccessResult extends AppUtils {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
