package unnamed;

/**
 * The picker screen as seen by its manage-access dialog: asks again for media access, so the user
 * can change which photos the app may read.
 */
public interface SelectionObserver {
    void requestStoragePermissions();
}
