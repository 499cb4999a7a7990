package unnamed;

/**
 * Shared settings of a feature module; SessionManager keeps its ad-free flag in step with the
 * purchase.
 */
public final class ActivityUtils3 {
    public static ActivityUtils3 instance;
    public boolean isAdFree;

    public static ActivityUtils3 getInstance() {
        if (instance == null) {
            instance = new ActivityUtils3();
        }
        return instance;
    }
}
