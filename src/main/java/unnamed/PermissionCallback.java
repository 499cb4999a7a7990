package unnamed;

/**
 * Result of a runtime permission request: a map from each permission to whether it was granted.
 */
public interface PermissionCallback {
    void onActivityResult(Object result);
}
