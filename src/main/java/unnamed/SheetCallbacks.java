package unnamed;

/**
 * Buttons of the limited-access sheet: ask for the photo permission again, or open the app's
 * settings.
 */
public interface SheetCallbacks {
    void onPermissionRetry();

    void openAppSettings();
}
