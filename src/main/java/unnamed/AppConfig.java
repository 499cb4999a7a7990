package unnamed;

/**
 * Settings of the image compressor, filled by the tools screen before it opens the compressor and
 * read by the compressor's screens; the listener gets the compressed images back.
 */
public final class AppConfig {
    public static AppConfig instance;

    // receives the saved images' paths
    public BgRemoveListener bgRemoveListener;
    public BgRemoveListener compressionListener;
    // output: Pictures/<appFolder>/<fileNamePrefix> (Android 10+), <folderName>/<fileNamePrefix> before
    public String appFolder = "";
    public String folderName = "";
    public String fileNamePrefix = "";
    public boolean isAdFree;
    public boolean isInterstitialEnabled;
    public boolean showConfirmDialog;
    public boolean showFinalPreview = true;
    public boolean useCustomDialogTheme = true;
    public boolean useCustomDialogStyle = true;
    public boolean isMaterialDialogNeed = true;
    public boolean debugMode;
    public boolean multipleSelection;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public boolean isAdFree() {
        return isAdFree;
    }
}
