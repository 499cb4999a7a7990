package unnamed;

/**
 * Receives an AppInfo result.
 */
public interface ResultCallback3 {
    void onResult3(AppInfo appInfo);
}
