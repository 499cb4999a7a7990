package unnamed;

/** Look of the drawing tool's dialogs: the rounded progress dialog, or the AppCompat alert style. */
public final class DrawingConfig {
    public static DrawingConfig instance;
    public boolean useRoundedDialog = true;

    public static DrawingConfig getInstance() {
        if (instance == null) {
            instance = new DrawingConfig();
        }
        return instance;
    }
}
